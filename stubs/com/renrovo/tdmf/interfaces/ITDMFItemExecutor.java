// Stand-in for the maker's TDMF data framework: executes items (no members are called).
package com.renrovo.tdmf.interfaces;

public interface ITDMFItemExecutor {
}
