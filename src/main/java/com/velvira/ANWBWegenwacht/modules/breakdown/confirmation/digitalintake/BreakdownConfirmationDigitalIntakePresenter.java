/*
 * Subclass of the confirmation presenter that adds no behavior. The constructor passes all four
 * collaborators to the parent unchanged, so start, footer clicks, close and back work exactly as
 * in the base presenter. It gives the digital intake activity a presenter type of its own.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.digitalintake;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall;
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationNavigator;
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationPresenter;
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationView;

public class BreakdownConfirmationDigitalIntakePresenter extends BreakdownConfirmationPresenter {
    public BreakdownConfirmationDigitalIntakePresenter(BreakdownConfirmationView breakdownConfirmationView, Repository repository, ALCCall ALCCall, BreakdownConfirmationNavigator breakdownConfirmationNavigator) {
        super(breakdownConfirmationView, repository, ALCCall, breakdownConfirmationNavigator);
    }
}
