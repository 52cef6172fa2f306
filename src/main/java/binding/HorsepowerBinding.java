/*
 * Binds the horsepower layout's seven text fields to a HorsepowerInput in both directions and
 * shows the view model's result. Typing fires a watcher that pushes the text into the input's
 * matching setter. Setting a variable marks the binding dirty and requests a rebind, and
 * executeBindings later copies the input's values back into the fields and the result into its
 * text view. The calculate and reset buttons call the view model directly.
 */
package binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import java.util.function.BiConsumer;

import model.HorsepowerInput;
import viewmodel.HorsepowerViewModel;

/**
 * Written by hand in place of the generated binding of res/layout/activity_horsepower.xml: the
 * fields are bound both ways to "input" (BR id 1), the buttons and the result to "viewModel" (BR id 2).
 */
public class HorsepowerBinding extends ViewDataBinding {
    public final TextView noteText;
    public final TextView descriptionText;
    public final EditText firstInput;
    public final LinearLayout backgroundLayout;
    public final TextView resultText;
    /**
     * The order must match the indices passed to watch and the values array in executeBindings;
     * changing one of them means changing all three alike.
     */
    private final EditText[] fields;
    private HorsepowerInput input;
    private HorsepowerViewModel viewModel;
    /**
     * Starts true, and is read and cleared under the lock, so each round of invalidation leads to
     * one pass of executeBindings.
     */
    private boolean dirty = true;

    public HorsepowerBinding(DataBindingComponent c, View root) {
        // Tracks no observable fields (count 0), so updates arrive only through the setters and
        // invalidateAll.
        super(c, root, 0);
        noteText = root.findViewById(R.id.note_text);
        descriptionText = root.findViewById(R.id.description_text);
        firstInput = root.findViewById(R.id.first_input);
        backgroundLayout = root.findViewById(R.id.background_layout);
        resultText = root.findViewById(R.id.result_text);
        fields = new EditText[]{firstInput, root.findViewById(R.id.unit_input), root.findViewById(R.id.fuel_input),
                root.findViewById(R.id.mpg_input), root.findViewById(R.id.price_input),
                root.findViewById(R.id.miles_driven_input), root.findViewById(R.id.time_period_input)};
        watch(0, HorsepowerInput::setCv);
        watch(1, HorsepowerInput::setUnit);
        watch(2, HorsepowerInput::setFuel);
        watch(3, HorsepowerInput::setMpg);
        watch(4, HorsepowerInput::setPrice);
        watch(5, HorsepowerInput::setMilesDriven);
        watch(6, HorsepowerInput::setTimePeriod);
        // Clicks made before a view model is set do nothing.
        root.findViewById(R.id.calculate_button).setOnClickListener(v -> { if (viewModel != null) viewModel.calculate(); });
        root.findViewById(R.id.reset_button).setOnClickListener(v -> { if (viewModel != null) viewModel.reset(); });
        setRootTag(root);
        invalidateAll();
    }

    private void watch(int index, BiConsumer<HorsepowerInput, String> setter) {
        fields[index].addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Skipped while input is null, both before setInput and while executeBindings
                // writes the fields.
                if (input != null) setter.accept(input, s.toString());
            }
        });
    }

    public void setInput(HorsepowerInput input) {
        this.input = input;
        invalidateAll();
    }

    public void setViewModel(HorsepowerViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override public boolean setVariable(int variableId, Object value) {
        if (variableId == 1) { setInput((HorsepowerInput) value); return true; }
        if (variableId == 2) { setViewModel((HorsepowerViewModel) value); return true; }
        return false;
    }

    @Override protected void executeBindings() {
        boolean d; synchronized (this) { d = dirty; dirty = false; }
        if (!d) return;
        if (input != null) {
            String[] values = {input.getCv(), input.getUnit(), input.getFuel(), input.getMpg(), input.getPrice(),
                    input.getMilesDriven(), input.getTimePeriod()};
            // input is cleared while the fields are written, so the watchers do not feed the same
            // values back into the input.
            HorsepowerInput bound = input;
            input = null;
            for (int i = 0; i < fields.length; i++) {
                // Only fields whose text differs are written, so the field being typed in keeps
                // its cursor and no extra watcher call fires.
                if (!fields[i].getText().toString().equals(values[i])) fields[i].setText(values[i]);
            }
            input = bound;
        }
        if (viewModel != null) resultText.setText(viewModel.getResult());
    }

    /**
     * requestRebind schedules executeBindings for later, so several setter calls in a row lead to
     * a single rebind.
     */
    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
}
