// Stand-in for the maker's TDMF data framework: makes projection maps (no members are called).
package com.renrovo.tdmf.interfaces;

public interface IProjectionMapFactory {
}
