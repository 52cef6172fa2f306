/*
 * Holds two mutable named integer ids whose values fall inside ResourceGroupFive's spans without
 * matching any of its fields.
 */
package app.resources.groupS;

public abstract class ResourceGroupThree {
    public static int IdLowerA = 2131296781;
    public static int IdLowerB = 2131297481;
}
