/*
 * Holds a Repository together with a Xa.U_2 made by Xa.W_2.a(7, null) and a Xa.P_2 wrapping that
 * same object, both created once for each instance.
 */
package app.core;

public final class StateHolder implements Marker2 {

    public final Repository repository;
    public final Xa.U_2 state;
    public final Xa.P_2 stateFlow;

    public StateHolder(Repository repository) {
        this.repository = repository;
        this.state = Xa.W_2.a(7, null);
        this.stateFlow = new Xa.P_2(state);
    }
}
