package app.audio.export;

import com.gardalix.audiocore.generated.AudioMode;
import com.gardalix.audiocore.generated.TalneViaEngine;

import settings.AudioModeSetting;

public final class SetAudioModeAction extends p7.i_2 implements w7.e_2 {
    public Object audioMode;
    public final TalneViaController controller;

    public SetAudioModeAction(TalneViaController talneViaController, n7.c_2 completion) {
        super(2, completion);
        this.controller = talneViaController;
    }

    @Override
    public final n7.c_2 create(Object obj, n7.c_2 continuation) {
        SetAudioModeAction action = new SetAudioModeAction(this.controller, continuation);
        action.audioMode = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it directly and returns unit.
        SetAudioModeAction action = (SetAudioModeAction) create((AudioModeSetting) obj, (n7.c_2) obj2);
        j7.p_2 unit = j7.p_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.a_2 suspended = o7.a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(result);
        AudioModeSetting mode = (AudioModeSetting) this.audioMode;
        String message = "Set audio mode " + mode;
        W7.c_2.j(message);
        TalneViaEngine talneViaEngine = this.controller.stretchEngine;
        AudioMode engineMode;
        // This mapping depends on the declaration order of AudioModeSetting, and reordering its
        // constants changes the engine mode. Ordinals outside 0 to 4 throw.
        switch (mode.ordinal()) {
            case 0:
                engineMode = AudioMode.STEREO;
                break;
            case 1:
                engineMode = AudioMode.MONO_LEFT;
                break;
            case 2:
                engineMode = AudioMode.MONO_RIGHT;
                break;
            case 3:
                engineMode = AudioMode.LEFT_MINUS_RIGHT;
                break;
            case 4:
                engineMode = AudioMode.MONO;
                break;
            default:
                throw new E0.f_2(0);
        }
        talneViaEngine.setAudioMode(engineMode);
        return j7.p_2.a;
    }
}
