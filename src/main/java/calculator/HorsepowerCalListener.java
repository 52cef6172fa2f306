/*
 * Lets the view model ask the screen to focus its input, show new input or reset.
 */
package calculator;

import model.HorsepowerInput;

/**
 * The horsepower screen's answers to its view model.
 */
public interface HorsepowerCalListener {
    void focusInput();

    void onInputUpdated(HorsepowerInput hInput);

    void reset();
}
