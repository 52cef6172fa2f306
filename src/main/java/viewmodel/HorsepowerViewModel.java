/*
 * Turns the horsepower screen's text input into one formatted result string and reports back
 * through HorsepowerCalListener. initialize or updateInput supplies the input, and calculate
 * parses it, converts power to hp and works out fuel volume and cost. calculate then stores the
 * text for getResult and notifies the listener. Bad input is signalled through the same listener
 * with a resource message and a focus request.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.Locale;

import app.resources.groupS2.StringIds;
import calculator.HorsepowerCalListener;
import model.HorsepowerInput;

/**
 * Works out the horsepower and the fuel cost from the screen's input. Power in kW or hp is taken
 * as such, anything else as metric horsepower (cv).
 */
public class HorsepowerViewModel extends AndroidViewModel {
    /**
     * Set at construction and replaced by initialize.
     */
    private HorsepowerCalListener listener;
    private HorsepowerInput input;
    /**
     * Empty until the first calculate call, and again after reset.
     */
    private String result = "";

    public HorsepowerViewModel(Application application, HorsepowerCalListener listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * calculate reads input, so this or updateInput must run before it.
     */
    public void initialize(HorsepowerCalListener listener, HorsepowerInput input, String title) {
        this.listener = listener;
        this.input = input;
    }

    public void updateInput(HorsepowerInput input) {
        this.input = input;
    }

    public String getResult() {
        return result;
    }

    /** Computes the result; an empty or bad number gets the screen's answer and the focus. */
    public void calculate() {
        try {
            // trim() lets padded input such as " 120 " parse, while an empty or non-numeric field
            // throws NumberFormatException.
            double power = Double.parseDouble(input.getCv().trim());
            double mpg = Double.parseDouble(input.getMpg().trim());
            double price = Double.parseDouble(input.getPrice().trim());
            double miles = Double.parseDouble(input.getMilesDriven().trim());
            // Out-of-range values are thrown as NumberFormatException so they share the
            // invalid-input path. mpg must be strictly positive because it is the divisor below.
            if (power < 0 || mpg <= 0 || price < 0 || miles < 0) {
                throw new NumberFormatException();
            }
            String unit = input.getUnit().trim();
            // Unit match ignores case; for example, 100 with "kW" gives 134.10 hp, 100 with "hp"
            // stays 100.00, and 100 with any other unit, such as "cv", gives 98.63.
            double hp = unit.equalsIgnoreCase("kw") ? power * 1.34102
                    : unit.equalsIgnoreCase("hp") ? power : power * 0.98632;
            // Example: 300 miles at 30 mpg gives 10 gallons, and at a price of 3.5 the cost is
            // 35.00; the time period only labels the text and does not scale the miles.
            double gallons = miles / mpg;
            // Locale.US keeps the decimal point a dot whatever the device locale.
            result = String.format(Locale.US, "%.2f hp. %s: %.2f gallons of %s, costing %.2f",
                    hp, input.getTimePeriod(), gallons, input.getFuel(), gallons * price);
            // result is assigned before the listener is called, so the listener can read getResult
            // during the callback.
            listener.onInputUpdated(input);
        } catch (NumberFormatException e) {
            // Replaces any earlier result with the localized empty-field message, and the listener
            // still gets the unchanged input.
            result = getApplication().getString(StringIds.empty_field);
            listener.onInputUpdated(input);
            listener.focusInput();
        }
    }

    /** Clears the fields and the result. */
    public void reset() {
        // Only the listener receives a blank HorsepowerInput; this view model's own input keeps
        // its old value until updateInput or initialize replaces it.
        result = "";
        listener.onInputUpdated(new HorsepowerInput());
        listener.reset();
    }
}
