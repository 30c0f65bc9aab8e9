package app.di;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import collection.ObjectStack;

import geometry.MatrixUtils;

import graphics.MatrixConverter;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

import platform.Matrices;
import platform.MatrixTransformer;

/**
 * Which constructor was used decides what values and scratch hold; applyViewTransform needs the
 * float[] and int[2] variant and fails with ClassCastException on the others.
 */
public final class ViewMatrixProvider implements MatrixTransformer {
  public final Object values;
  public final Object scratch;

  public ViewMatrixProvider(AppComponent appComponent, ActivityComponentImpl activityComponent) {
    values = appComponent;
    scratch = activityComponent;
  }

  public ViewMatrixProvider(float[] values) {
    this.values = values;
    scratch = new int[2];
  }

  public ViewMatrixProvider() {
    values = new ObjectStack<>(new Reference[16]);
    scratch = new ReferenceQueue<>();
  }

  @Override
  public void applyTo(View view, float[] matrix) {
    MatrixUtils.setIdentity(matrix);
    applyViewTransform(view, matrix);
  }

  /**
   * Recursion runs to the root first, so the parent transform is already in matrix before this
   * view's scroll, offset and own matrix are appended.
   */
  public void applyViewTransform(View view, float[] matrix) {
    ViewParent parent = view.getParent();
    boolean hasViewParent = parent instanceof View;
    // temp is shared across the recursive calls and reset before each use, so this instance must
    // not be used from two threads at once.
    float[] temp = (float[]) values;
    if (hasViewParent) {
      applyViewTransform((View) parent, matrix);
      // Scroll is negated because scrolled content moves opposite to the scroll offset.
      float scrollX = -(float) view.getScrollX();
      float scrollY = -(float) view.getScrollY();
      MatrixUtils.setIdentity(temp);
      MatrixUtils.translate(temp, scrollX, scrollY);
      Matrices.multiply(matrix, temp);
      float left = view.getLeft();
      float top = view.getTop();
      MatrixUtils.setIdentity(temp);
      MatrixUtils.translate(temp, left, top);
      Matrices.multiply(matrix, temp);
    } else {
      // A view whose parent is not a View is the root; its window position stands in for left/top.
      int[] location = (int[]) scratch;
      view.getLocationInWindow(location);
      float scrollX = -(float) view.getScrollX();
      float scrollY = -(float) view.getScrollY();
      MatrixUtils.setIdentity(temp);
      MatrixUtils.translate(temp, scrollX, scrollY);
      Matrices.multiply(matrix, temp);
      float windowX = location[0];
      float windowY = location[1];
      MatrixUtils.setIdentity(temp);
      MatrixUtils.translate(temp, windowX, windowY);
      Matrices.multiply(matrix, temp);
    }

    Matrix viewMatrix = view.getMatrix();
    // The view's own matrix (rotation, scale, translation) is multiplied in last and skipped when
    // it is the identity.
    if (!viewMatrix.isIdentity()) {
      MatrixConverter.copyInto(viewMatrix, temp);
      Matrices.multiply(matrix, temp);
    }
  }
}
