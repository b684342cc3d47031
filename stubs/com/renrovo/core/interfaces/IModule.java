// Stand-in for the player SDK's module interface: the lifecycle every player module offers.
package com.renrovo.core.interfaces;

public interface IModule {
    void init();

    void initUI();

    void dispose();
}
