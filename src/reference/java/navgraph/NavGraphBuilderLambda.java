/*
 * Returns the graph given to its constructor for every scope it receives, so each call yields the
 * same object.
 */
package navgraph;

import k.P_2;
import k.Q_2;
import k.o_2;

public final class NavGraphBuilderLambda implements G2.l_2 {
    public final P_2 graph;

    public NavGraphBuilderLambda(Q_2 graph) {
        this.graph = graph;
    }

    @Override
    public final Object invoke(Object obj) {
        o_2 scope = (o_2) obj;
        H2.m_2.f(scope, "$this$NavHost");
        return graph;
    }
}
