package com.renrovo.pocket.viewmodels;

import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.TDMFViewModel;

/**
 * A projected Section together with the view model it came from.
 */
public class ViewModelWrapper {

    private final Section section;
    private final TDMFViewModel viewModel;

    public ViewModelWrapper(Section section, TDMFViewModel viewModel) {
        this.section = section;
        this.viewModel = viewModel;
    }

    public Section getSection() {
        return this.section;
    }

    public TDMFViewModel getViewModel() {
        return this.viewModel;
    }
}
