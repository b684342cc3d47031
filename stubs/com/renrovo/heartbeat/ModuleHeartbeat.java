// Stand-in for the heartbeat tracking module: logs what it would report and sends nothing.
package com.renrovo.heartbeat;

import com.renrovo.core.interfaces.IModule;
import com.renrovo.diva.common.IProductLogger;
import com.renrovo.diva.common.LoggingLevel;
import com.renrovo.diva.ioc.IInjector;

public class ModuleHeartbeat implements IModule {
    @IInjector.Inject
    private HeartbeatSettings settings;

    @IInjector.Inject
    private IProductLogger logger;

    @Override
    public void init() {
        AdditionalData data = settings.getAdditionalData();
        logger.deliverLog(LoggingLevel.STANDARD, "would report to server " + data.getServer()
                + ", channel " + data.getChannel() + ": " + settings.getParameters(), "info", "heartbeat");
    }

    @Override
    public void initUI() {
    }

    @Override
    public void dispose() {
    }
}
