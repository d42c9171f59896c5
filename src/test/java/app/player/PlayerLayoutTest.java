/*
 * Inflates one player layout under the app theme on a plain Application with a 411×891 dp screen
 * qualifier, then checks the view type under each id, the steppers' starting texts, two values the
 * custom views read from styleables, and that the listed controls got a height. inflate does all
 * the setup and the single test works on the tree it returns.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.gardalix.talnevia.R;
import com.gardalix.talnevia.pianoview.PianoKeyboardView;
import com.gardalix.talnevia.spectrum.view.SpectrumView;
import com.gardalix.talnevia.stretch.screen.views.AdjustView;
import com.gardalix.talnevia.stretch.screen.views.DigitsTextView;
import com.gardalix.talnevia.waveform.MarkersView;
import com.gardalix.talnevia.waveform.TimelineView;
import com.gardalix.talnevia.waveform.WaveformView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class PlayerLayoutTest {

    private View inflate() {
        // The application is a plain Application, so the views are inflated through this wrapper
        // to resolve themed attributes from Theme_TalneVia.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TalneVia);
        // With a null parent the root gets no parent layout params, so its size comes only from
        // the exact measure specs that follow.
        View root = LayoutInflater.from(context).inflate(0x7f0d0083, null);
        // EXACTLY specs force the root to 411×891 px, so children get real sizes rather than
        // whatever an unconstrained measure would give.
        root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY));
        // Without this layout pass every getHeight below stays 0 and the height loop fails.
        root.layout(0, 0, 411, 891);
        return root;
    }

    @Test
    public void layoutHoldsThePlayerViewsUnderTheirIds() {
        View root = inflate();
        assertTrue(root.findViewById(0x7f0a020a) instanceof WaveformView);
        assertTrue(root.findViewById(0x7f0a01fe) instanceof WaveformView);
        assertTrue(root.findViewById(0x7f0a019e) instanceof PianoKeyboardView);
        assertTrue(root.findViewById(0x7f0a01df) instanceof SpectrumView);
        assertTrue(root.findViewById(R.id.timeline) instanceof TimelineView);
        assertTrue(root.findViewById(R.id.previewTimelineView) instanceof TimelineView);
        assertTrue(root.findViewById(R.id.mainMarkers) instanceof MarkersView);
        assertTrue(root.findViewById(R.id.digitsView) instanceof DigitsTextView);
        AdjustView speed = root.findViewById(0x7f0a0205);
        AdjustView pitch = root.findViewById(0x7f0a01ff);
        assertEquals("Speed", speed.getTitle());
        assertEquals("1.00", speed.getValueText());
        assertEquals("0.00", pitch.getValueText());
        // Styleables are read by index: 50dp per second on the main waveform, 3 octaves of keys.
        WaveformView waveform = root.findViewById(0x7f0a020a);
        // 0.05 px per ms × 1000 ms gives 50 px per second of audio.
        assertEquals(0.05f, waveform.translator.pxPerMs, 1e-4f);
        assertEquals(3, ((PianoKeyboardView) root.findViewById(0x7f0a019e)).octaveCount);
        // Each listed view must be present and laid out with a positive height; a view that is
        // gone or sized to zero fails here.
        for (int id : new int[]{R.id.aButton, R.id.bButton, R.id.toggleImage, R.id.playButton, 0x7f0a01f0, 0x7f0a01f3}) {
            assertTrue(root.findViewById(id).getHeight() > 0);
        }
    }
}
