package app.audio.export;

import playback.EngineMode;

public final class UpdateLiteModeAction extends p7.i_2 implements w7.e_2 {
    public Object engineMode;
    public final TalneViaController controller;

    public UpdateLiteModeAction(TalneViaController talneViaController, n7.c_2 completion) {
        super(2, completion);
        this.controller = talneViaController;
    }

    @Override
    public final n7.c_2 create(Object obj, n7.c_2 continuation) {
        UpdateLiteModeAction action = new UpdateLiteModeAction(this.controller, continuation);
        action.engineMode = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateLiteModeAction action = (UpdateLiteModeAction) create((EngineMode) obj, (n7.c_2) obj2);
        j7.p_2 unit = j7.p_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.a_2 suspended = o7.a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(result);
        EngineMode mode = (EngineMode) this.engineMode;
        // A null mode is ignored: nothing is logged and lite mode is left as it was.
        if (mode != null) {
            String message = "Update engine mode: " + mode;
            W7.c_2.j(message);
            // Any mode other than LITE switches lite mode off.
            this.controller.stretchEngine.setLiteMode(mode == EngineMode.LITE);
        }
        return j7.p_2.a;
    }
}
