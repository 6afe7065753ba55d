/*
 * Stand-in for the Notificare SDK's action model (re.notifica, not served).
 */
package re.notifica.model;

public final class NotificareAction {
    private final String label;

    public NotificareAction(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
