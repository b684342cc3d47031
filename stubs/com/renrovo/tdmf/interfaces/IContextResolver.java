// Stand-in for the maker's TDMF data framework: resolves contexts (no members are called).
package com.renrovo.tdmf.interfaces;

public interface IContextResolver {
}
