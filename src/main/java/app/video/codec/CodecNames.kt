package app.video.codec

object CodecNames {
    /**
     * Name prefixes of the hardware video decoders preferred when none is listed for the format,
     * in order of preference.
     */
    @JvmField
    val decoderNames = arrayOf("c2.qti.", "OMX.qcom.", "c2.exynos.", "OMX.Exynos.", "c2.mtk.")
}
