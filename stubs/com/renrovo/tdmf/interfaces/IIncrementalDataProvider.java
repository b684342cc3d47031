// Stand-in for the maker's TDMF data framework: provides more data (no members are called).
package com.renrovo.tdmf.interfaces;

public interface IIncrementalDataProvider {
}
