/*
 * Registers ExoplayerPlayerFactory with the injector as the media player factory; the init, initUI
 * and dispose hooks do nothing.
 */
package renrovo.playback.exoplayer;

import com.renrovo.core.interfaces.IModule;
import com.renrovo.diva.ioc.IInjector;
import com.renrovo.playback.interfaces.IMediaPlayerFactory;

/**
 *
 * Register
 * ExoplayerPlayerFactory as IMediaPlayerFactory
 */

public class ModuleExoplayer implements IModule{

    @Override
    public void init() {    }

    @Override
    public void initUI() {   }

    @Override
    public void dispose() {   }

    @IInjector.Provides
    public static void PROVIDES(IInjector injector){
        // Callers ask the injector for IMediaPlayerFactory, and this binding routes that request
        // to ExoplayerPlayerFactory.
        injector.bind(IMediaPlayerFactory.class).to(ExoplayerPlayerFactory.class).asSingleton();
    }
}
