// Stand-in for the maker's TDMF data framework: one update of a context, its state and message.
package com.renrovo.tdmf;

public class TDMFData {
    public enum State { Loading, Ready, NoMoreData, Error }

    private final State state;
    private final TDMFMessage message;

    public TDMFData(State state, TDMFMessage message) {
        this.state = state;
        this.message = message;
    }

    public State getState() {
        return this.state;
    }

    public TDMFMessage getMessage() {
        return this.message;
    }
}
