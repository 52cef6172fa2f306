/*
 * Supplies the horsepower screen's view model, passing the Application and calculator listener it
 * was constructed with.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import calculator.HorsepowerCalListener;
import viewmodel.HorsepowerViewModel;

/**
 * Creates the horsepower view model for its screen.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final HorsepowerCalListener listener;

    public ViewModelFactory(Application application, HorsepowerCalListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so every request gets a new HorsepowerViewModel built from
        // the two stored fields.
        return (T) new HorsepowerViewModel(application, listener);
    }
}
