// Stand-in for the player SDK's reactive library: value pairs that combineLatest emits.
package com.renrovo.diva.reactive;

public final class Tuple {
    public static class Pair<A, B> {
        private final A first;
        private final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public A getFirstValue() {
            return first;
        }

        public B getSecondValue() {
            return second;
        }
    }
}
