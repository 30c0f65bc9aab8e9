/*
 * Supplies the icons and button contents of the employee PIN screen: a backspace vector built once
 * and kept in a file-level variable, and lambdas that draw back, refresh and delete icons or retry
 * and go-back labels. The two text contents take a RowScope receiver, so they fit content slots
 * that provide one.
 */
package app.ui.grid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Cachear el ImageVector para no reconstruir el path en cada recomposición
private var cachedBackspaceIcon: ImageVector? = null
/**
 * Ícono de borrar. Construido con el builder de [ImageVector] y cacheado:
 * se crea una sola vez y se reutiliza en cada recomposición.
 */
internal val backspaceIcon: ImageVector
    /**
     * The getter builds the vector only while the cache is null and stores the result via also, so
     * later reads return the same instance; autoMirror lets it flip in right-to-left layouts.
     */
    @Composable get() = cachedBackspaceIcon ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.Backspace",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f,
        autoMirror = true,
    ).apply {
        // One path holds two closed subpaths on the 24 by 24 viewport, filled with solid black.
        path(fill = SolidColor(Color.Black)) {
            // First subpath is the key outline: from the top-right corner left along the top edge,
            // through a rounded corner down to the left tip at (0, 12), back along the bottom, and
            // up the right side with rounded corners.
            moveTo(22f, 3f)
            lineTo(7f, 3f)
            curveToRelative(-0.69f, 0f, -1.23f, 0.35f, -1.59f, 0.88f)
            lineTo(0f, 12f)
            lineToRelative(5.41f, 8.11f)
            curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
            horizontalLineToRelative(15f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(24f, 5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            // Second subpath is an X centred at (14, 12), traced through its twelve corner points
            // back to the start.
            moveTo(19f, 15.59f)
            lineTo(17.59f, 17f)
            lineTo(14f, 13.41f)
            lineTo(10.41f, 17f)
            lineTo(9f, 15.59f)
            lineTo(12.59f, 12f)
            lineTo(9f, 8.41f)
            lineTo(10.41f, 7f)
            lineTo(14f, 10.59f)
            lineTo(17.59f, 7f)
            lineTo(19f, 8.41f)
            lineTo(15.41f, 12f)
            lineTo(19f, 15.59f)
            close()
        }
    }.build().also { cachedBackspaceIcon = it }

/** Contenido del botón "Atrás". */
internal val backButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Atrás",
    )
}

/** Contenido del botón "Actualizar". */
internal val updateButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Actualizar",
    )
}

/** Contenido del botón "Reintentar". */
internal val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Reintentar")
}

/** Contenido del botón "Regresar". */
internal val goBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Regresar")
}

/** Contenido del botón "Borrar" del teclado. */
internal val backspaceButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = backspaceIcon,
        contentDescription = "Borrar",
    )
}
