/*
 * Builds a message-driven state machine from an XML raw resource: each State element's name maps
 * to a table of Transition message to target state name. Messages move the current state along the
 * current state's table, and each target state object is created once by name, cached and handed
 * to the listener. postTransition applies messages on the UI thread through the Activity context.
 * Each camera frame updates the time since the previous frame, optionally eases the preview view
 * toward a target, then goes to the current state's onNewFrame.
 */
package com.zaldedor.fphiwidgetcore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;

import com.zaldedor.fphiwidgetcore.states.IWidgetState;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.welvavik.state.CameraSetupState;
import app.welvavik.state.ExtractionState;
import app.welvavik.state.FaceWaitState;
import widgetstates.FinishPrevState;
import app.welvavik.state.FinishState;
import widgetstates.LivenessMoveDetectingState;
import widgetstates.LivenessMoveProcessingState;
import app.welvavik.state.LivenessMoveResultState;
import widgetstates.LivenessMoveStabilizedState;
import widgetstates.LivenessMoveStabilizingState;
import widgetstates.NothingState;
import widgetstates.QRCameraChangedState;
import widgetstates.QRChangeCameraState;
import widgetstates.QRState;
import widgetstates.ShowResultsState;
import app.welvavik.state.ShutdownState;
import widgetstates.TimeoutState;
import widgetstates.TutorialSecondState;
import app.welvavik.state.TutorialStartState;
import app.welvavik.state.TutorialStepState;
import widgetstates.TutorialThirdState;
import widgetstates.CancelByUserPrevState;

public class FPhiWidgetGraph {

    /**
     * Called with the new state object and its name each time setInitialState or a transition
     * changes the current state.
     */
    public interface IFPhiWidgetGraph {
        void newState(IWidgetState state, String stateName);
    }

    /**
     * Key into stateTransitions for the current state; set by setInitialState and by each applied
     * transition.
     */
    String currentStateName = "";
    IWidgetState currentState;
    Context context;
    IFPhiWidgetGraph  listener = null;
    /**
     * Holds the full message of the last applied transition, including any "//" suffix that was
     * ignored for matching.
     */
    String lastMessage = "";
    /**
     * Time in milliseconds of the previous frame; 0 means no frame has been processed yet.
     */
    long   lastFrameTime = 0;
    /**
     * Seconds between the last two frames, e.g. frames 33 ms apart give 0.033.
     */
    float  frameDelta;

    /**
     * Maps a state name to its IWidgetState, so a state re-entered later is the same instance and
     * keeps its fields.
     */
    HashMap stateCache = new HashMap();

    /**
     * State name to (message to next state name), filled once by the constructor.
     */
    Map<String, Map<String, String> > stateTransitions = new HashMap<>();

    /**
     * getElementsByTagName matches all descendants, so a Transition nested deeper under a State
     * also counts. A repeated message within a state keeps the last "to", and a repeated state
     * name replaces the earlier table. Any parse error is rethrown unchecked, and the stream is
     * closed in every case.
     */
    public FPhiWidgetGraph(Context context,int xmlResourceId, IFPhiWidgetGraph listener) {
        this.listener = listener;
        this.context = context;
        Resources res = context.getResources();
        InputStream in_s = res.openRawResource(xmlResourceId);

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(in_s);

            NodeList graph = doc.getDocumentElement().getElementsByTagName("State");

            for (int i = 0; i < graph.getLength(); i++) {
                Node node = graph.item(i);

                String stateMyName = ((Element)(node)).getAttribute("name");

                Map<String, String> map = new HashMap<>();

                NodeList nl = ((Element)node).getElementsByTagName("Transition");
                for (int j = 0; j < nl.getLength(); j++) {
                    Node nodex = nl.item(j);
                    map.put(((Element)(nodex)).getAttribute("message"),
                            ((Element)(nodex)).getAttribute("to"));
                }

                stateTransitions.put(stateMyName, (Map<String, String>)map);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                in_s.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Returns the cached instance if present, otherwise builds one from the switch. A name with no
     * case caches nothing and returns null. The Register and Move tutorial names share classes but
     * get separate instances, because the cache is keyed by name.
     */
    private IWidgetState createState(String name) {
        IWidgetState st = (IWidgetState) stateCache.get(name);
        if (st != null) {
            return st;
        }

        switch (name)
        {
            case "UCNothing": stateCache.put(name,new NothingState());             break;
            case "UCCancelByUserPrev": stateCache.put(name,new CancelByUserPrevState());             break;
            /* UC MODULES */
            case "UCWaitingFacePrev": stateCache.put(name,new CameraSetupState());             break;
            case "UCWaitingFaceStart": stateCache.put(name,new FaceWaitState());             break;
            case "UCShowResults": stateCache.put(name,new ShowResultsState());             break;
            case "UCExtracting": stateCache.put(name,new ExtractionState());             break;
            case "UCFinishPrev": stateCache.put(name,new FinishPrevState());             break;
            case "UCFinish": stateCache.put(name,new FinishState());             break;
            case "UCCancelByUser": stateCache.put(name,new ShutdownState());             break;
            case "UCTimeout": stateCache.put(name,new TimeoutState());             break;
            /* UC TUTORIAL */
            case "UCTutorialSelector": stateCache.put(name,new TutorialStepState());             break;
            case "UCTutorialRegister1": stateCache.put(name,new TutorialStartState());             break;
            case "UCTutorialRegister2": stateCache.put(name,new TutorialSecondState());             break;
            case "UCTutorialRegister3": stateCache.put(name,new TutorialThirdState());             break;
            case "UCTutorialMove1": stateCache.put(name,new TutorialStartState());             break;
            case "UCTutorialMove2": stateCache.put(name,new TutorialSecondState());             break;
            case "UCTutorialMove3": stateCache.put(name,new TutorialThirdState());             break;
            /* UC LIVENESS */
            case "UCLivenessMoveDetecting": stateCache.put(name,new LivenessMoveDetectingState());             break;
            case "UCLivenessMoveStabilizing": stateCache.put(name,new LivenessMoveStabilizingState());             break;
            case "UCLivenessMoveStabilized": stateCache.put(name,new LivenessMoveStabilizedState());             break;
            case "UCLivenessMoveProcessing": stateCache.put(name,new LivenessMoveProcessingState());             break;
            case "UCLivenessMoveEnd": stateCache.put(name,new LivenessMoveResultState());             break;
            /* UC QR */
            case "UCQR": stateCache.put(name,new QRState());             break;
            case "UCQRChangeCamera": stateCache.put(name,new QRChangeCameraState());             break;
            case "UCQRCameraChanged": stateCache.put(name,new QRCameraChangedState());             break;
        }

        return (IWidgetState)stateCache.get(name);
    }



    /**
     * Looks up the message in the current state's table; if absent, only the part before the first
     * "//" is tried. For example "Done//42" matches a "Done" entry. Unmatched messages are logged
     * and dropped, leaving the state unchanged.
     */
    private void transitionTo(String message) {

        if (!stateTransitions.containsKey(currentStateName))
        {
            return;
        }

        Map<String, String> transitions = stateTransitions.get(currentStateName);

        String msgForTrans = message;

        if (!transitions.containsKey(msgForTrans))
        {
            // split takes a regex, so the separator is quoted to match the two slashes literally.
            String[] parts = msgForTrans.split(Pattern.quote("//"));
            // One part means the message has no "//" to strip; "Done//" also gives one part, since
            // split drops trailing empty strings, so it is rejected unless "Done//" itself is a
            // key.
            if ( (parts.length <= 1) || (!transitions.containsKey(parts[0])) )
            {
                Log.d("FPhiWidget", currentStateName + "->" + msgForTrans);
                return;
            }

            msgForTrans = parts[0];
        }

        String  nextState = transitions.get(msgForTrans);

        if (nextState == null)
        {
            Log.d("FPhiWidget", currentStateName + "->" + msgForTrans + " -X->");
            return;
        }

        // Without a listener the state does not advance at all. The name is updated before
        // createState so the listener receives a matching name and object. onEnterState is not
        // called here; callers use dispatchEnterState for that.
        if (listener != null) {
            Log.d("FPhiWidget", currentStateName + "->" + msgForTrans + " ===> "+nextState);
            lastMessage = message;
            currentStateName = nextState;
            currentState = createState(nextState);
            listener.newState(currentState, currentStateName);
        }
    }


    /**
     * Only names that appear as a State in the XML are accepted; unknown names are logged and
     * leave the current state as it was.
     */
    public void setInitialState(String nameState)  {
        if (!stateTransitions.containsKey(nameState))
        {
            Log.e("FPhiWidget", "FPhiWidgetGraph: Initial state unknown: "+nameState);
            return;
        }

        currentStateName = nameState;
        currentState = createState(nameState);

        if (listener!=null) {
            listener.newState(currentState, currentStateName);
        }
    }

    /**
     * The context must be an Activity, or the cast throws. The message is applied on the UI
     * thread, so transitions and the listener callback run there whichever thread posts.
     */
    public void postTransition(String message) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transitionTo(message);
                }
        });
    }

    /**
     * Repeats transitionTo's matching, including the "//" prefix fallback, without changing state.
     * It returns true even when no listener is set, although transitionTo then does nothing.
     * forLog only controls whether a miss is logged.
     */
    public boolean canTransition(String message, boolean forLog)
    {
        if (!stateTransitions.containsKey(currentStateName))
        {
            return false;
        }

        Map<String, String> transitions = stateTransitions.get(currentStateName);

        String msgForTrans = message;

        if (!transitions.containsKey(msgForTrans))
        {
            String[] parts = msgForTrans.split(Pattern.quote("//"));
            if ( (parts.length <= 1) || (!transitions.containsKey(parts[0])) )
            {
                if (forLog) Log.d("FPhiWidget", currentStateName + "->" + msgForTrans);
                return false;
            }
            msgForTrans = parts[0];
        }

        String nextSate = transitions.get(msgForTrans);
        if (nextSate == null)
        {
            if (forLog) Log.d("FPhiWidget", currentStateName + "->" + msgForTrans + " -X->");
            return false;
        }

        return true;
    }

    /**
     * Returns false when no state has been set yet, so the caller can tell whether the enter event
     * was delivered.
     */
    public boolean dispatchEnterState(WidgetContext w, String name)
    {
        if (currentState != null) {
            currentState.onEnterState(w, name);
            return true;
        }

        return false;
    }

    public boolean processFrame(WidgetContext w, byte[] jpegImage, WidgetFrameInfo sensor)
    {
        // Seeding with the current time makes the first frame's delta 0, so the preview does not
        // move on that frame.
        if (lastFrameTime == 0)
        {
            lastFrameTime = System.currentTimeMillis();
        }

        long currentTime = System.currentTimeMillis();
        frameDelta = (currentTime - lastFrameTime) / 1000.0f;
        lastFrameTime = currentTime;

        // Smoothly move the preview toward its target position
        if ((w.animatePreview) && (w.previewTarget != null)) {
            // At 30 fps this is about 0.17 of the remaining distance per frame. It is held at 1
            // once a frame takes longer than 0.2 s.
            float fL = Math.min(frameDelta * 5, 1.0f);
            // The eased position is truncated to int each frame, so the stored coordinates stay
            // whole pixels.
            w.previewX = (int) FPhiUtils.LERP(w.previewX, w.previewTarget.x, fL);
            w.previewY = (int) FPhiUtils.LERP(w.previewY, w.previewTarget.y, fL);
            Rect cameraRect = w.cameraLayout.getCameraBoundaries();
            // The preview rectangle is computed from the eased position within the camera layout's
            // boundaries.
            Rect rr = w.getPreviewRect(w.previewX, w.previewY, cameraRect);

            // The preview view's bounds are set directly on every frame the animation is active.
            w.cameraPreview.getPreviewView().setLeft(rr.left);
            w.cameraPreview.getPreviewView().setTop(rr.top);
            w.cameraPreview.getPreviewView().setRight(rr.right);
            w.cameraPreview.getPreviewView().setBottom(rr.bottom);
        }

        // The return value tells the caller whether any state received the frame.
        if (currentState != null) {
            currentState.onNewFrame(w, jpegImage, sensor);
            return true;
        }
        return false;
    }
}
