/*
 * Declares a NavNode subtype with a nested NavNode subtype named ScreenLeaf.
 */
package app.nav

interface ScreenNode : NavNode {

    interface ScreenLeaf : NavNode
}
