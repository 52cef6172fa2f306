/*
 * Mutable holder for the horsepower screen's raw text fields, which HorsepowerViewModel later
 * trims and parses. The no-arg constructor gives a blank form, which reset sends to the listener.
 * Nothing is validated here; unit and fuel stay free text.
 */
package model;

/**
 * The horsepower screen's fields, as typed: engine power and its unit, fuel, miles per gallon,
 * fuel price, miles driven and the time period they were driven in.
 */
public class HorsepowerInput {
    /**
     * Every field defaults to an empty string, not null, so calling trim() on a blank form cannot
     * throw a NullPointerException. Parsing the empty text fails with NumberFormatException, which
     * the view model turns into its empty-field message.
     */
    private String fuel = "";
    private String unit = "";
    /**
     * Holds the power figure whatever the unit; the view model reads unit to decide how to convert
     * it.
     */
    private String cv = "";
    private String mpg = "";
    private String price = "";
    private String milesDriven = "";
    private String timePeriod = "";

    public HorsepowerInput() {
    }

    /**
     * Stores its arguments as given, so fields set through this constructor or the setters can be
     * null, unlike the defaults.
     */
    public HorsepowerInput(String fuel, String unit, String cv, String mpg, String price, String milesDriven, String timePeriod) {
        this.fuel = fuel;
        this.unit = unit;
        this.cv = cv;
        this.mpg = mpg;
        this.price = price;
        this.milesDriven = milesDriven;
        this.timePeriod = timePeriod;
    }

    public String getFuel() { return fuel; }
    public void setFuel(String fuel) { this.fuel = fuel; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getCv() { return cv; }
    public void setCv(String cv) { this.cv = cv; }
    public String getMpg() { return mpg; }
    public void setMpg(String mpg) { this.mpg = mpg; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getMilesDriven() { return milesDriven; }
    public void setMilesDriven(String milesDriven) { this.milesDriven = milesDriven; }
    public String getTimePeriod() { return timePeriod; }
    public void setTimePeriod(String timePeriod) { this.timePeriod = timePeriod; }
}
