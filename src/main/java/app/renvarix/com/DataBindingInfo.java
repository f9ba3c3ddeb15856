package app.renvarix.com;

/**
 * <p>This is generated code used by data binding. Do not modify.</p>
 */
public class DataBindingInfo {
}
