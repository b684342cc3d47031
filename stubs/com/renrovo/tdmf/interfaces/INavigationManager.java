// Stand-in for the maker's TDMF data framework: navigates between contexts (no members are called).
package com.renrovo.tdmf.interfaces;

public interface INavigationManager {
}
