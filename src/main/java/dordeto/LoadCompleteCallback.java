/*
 * On any message, restarts the owner's loading panel by resetting it first and then starting it
 * with 330, ignoring the message content.
 */
package dordeto;

import dordeto.fromTemplate.MessageListener;

final class LoadCompleteCallback implements MessageListener {
    private MainWindow owner;

    LoadCompleteCallback(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessage(Object msg) {
        owner.loadingPanel.reset();
        owner.loadingPanel.start(330);
    }
}
