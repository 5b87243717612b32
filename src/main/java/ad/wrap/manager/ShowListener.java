/*
 * Callbacks a shown ad reports through: display, close, failure reason and click.
 */
package ad.wrap.manager;

public interface ShowListener {
    void onShow();

    void onClose();

    void onShowFailed(String reason);

    void onClick();
}
