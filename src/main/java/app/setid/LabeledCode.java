package app.setid;

/**
 * Immutable pair of a string label and an int code; it is the result type of TaskProvider's task.
 */
public final class LabeledCode {
    public final String label;
    public final int code;
    public LabeledCode(String label, int code){
        this.label = label;
        this.code = code;
    }
}
