/*
 * Suspend lambda that decodes a byte array into a Bitmap scaled down by a power-of-two sample
 * factor chosen from the image bounds and the requested width and height. It makes two
 * BitmapFactory passes: first a bounds-only decode, then a full decode with the chosen
 * inSampleSize. create copies the captured arrays and sizes into a fresh instance, and invoke runs
 * that instance's body at once.
 */
package app.screen;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.BitmapFactory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SampledBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] $this_calculateInSampleSize;
    public final byte[] $this_decodeSampledBitmap;
    public final int $reqWidth;
    public final int $reqHeight;

    public SampledBitmapLambda(byte[] calculateBytes, byte[] decodeBytes, int reqWidth, int reqHeight,
            Continuation continuation) {
        super(2, continuation);
        this.$this_calculateInSampleSize = calculateBytes;
        this.$this_decodeSampledBitmap = decodeBytes;
        this.$reqWidth = reqWidth;
        this.$reqHeight = reqHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SampledBitmapLambda(
            this.$this_calculateInSampleSize,
            this.$this_decodeSampledBitmap,
            this.$reqWidth,
            this.$reqHeight,
            continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SampledBitmapLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        byte[] decodeBytes = this.$this_decodeSampledBitmap;
        BitmapFactory.decodeByteArray(this.$this_calculateInSampleSize, 0, decodeBytes.length, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int reqWidth = this.$reqWidth;
        int reqHeight = this.$reqHeight;
        int inSampleSize = 1;
        // Example: a 4000x3000 image requested at 1000x750 halves to 2000x1500; factors 1 and 2
        // keep both halves at or above the request, factor 4 gives 500x375 and stops, so 4 is kept
        // and the decode comes out near 1000x750. Both requested sizes must be positive for the
        // loop to end.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            while (true) {
                if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // The second pass decodes pixels with the chosen factor, and BitmapFactory returns null if
        // the bytes cannot be decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(this.$this_calculateInSampleSize, 0, decodeBytes.length, options);
    }
}
