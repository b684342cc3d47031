/*
 * Checks which TDMFViewModel subclass WhitelabelViewModelFactory returns for each context name,
 * and that each view model gets the name as its id. The feed factory is a lambda that records each
 * requested name and returns a fresh Subject.
 */
package com.renrovo.pocket;

import static org.junit.Assert.assertEquals;

import com.renrovo.pocket.filter.FilterViewModel;
import com.renrovo.pocket.viewmodels.MenuViewModel;
import com.renrovo.pocket.viewmodels.ProjectableViewModel;
import com.renrovo.reactive.Subject;
import com.renrovo.tdmf.TDMFViewModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhitelabelViewModelFactoryTest {
    // Names match case-sensitively: "menu" and "home" fall through to the base view model.
    @Test
    public void givesTheViewModelOfEachContext() {
        List<String> asked = new ArrayList<>();
        WhitelabelViewModelFactory factory = new WhitelabelViewModelFactory(null, null, c -> { asked.add(c); return new Subject<>(); },
                null, null, null, null, null, null, null);
        List<String> names = Arrays.asList("Menu", "filter", "Home", "Other", "menu", "home");
        List<Class<?>> types = Arrays.asList(MenuViewModel.class, FilterViewModel.class, ProjectableViewModel.class,
                TDMFViewModel.class, TDMFViewModel.class, TDMFViewModel.class);
        for (int i = 0; i < names.size(); i++) {
            // Each assert message is the context name, so a failure shows which name gave the
            // wrong class or id.
            TDMFViewModel vm = (TDMFViewModel) factory.createViewModelForContext(names.get(i));
            assertEquals(names.get(i), types.get(i), vm.getClass());
            assertEquals(names.get(i), vm.getId());
        }
        // One feed request per created view model, in call order, including the names that fall
        // through.
        assertEquals(names, asked);
    }
}
