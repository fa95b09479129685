/*
 * On entry it logs, has the context pick the best of its stored samples, and shows the Results
 * screen. It posts no transition itself and ignores frames and drawing, so it stays until the
 * graph is moved on by an event it does not handle.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Shows the best image until the user accepts it.
 */
public class ShowResultsState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.pickBestSample(context.bestSamples);
        context.changeScreen("ScreenChange", "Results");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
