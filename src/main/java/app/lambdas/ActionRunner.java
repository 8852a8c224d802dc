/*
 * A no-argument callback whose variant picks one of six behaviours and reads the untyped target
 * and argument fields differently for each. Two variants run back navigation for a fragment,
 * guarded by a check on target. Others forward the value of a q0_2 argument to a callback, or
 * clear a q0_2 flag before opening app settings or recording a survey click. The last decodes an
 * image into a Drawable. Variants 0 to 4 return m9.E_2.a, while any other value takes the decoding
 * branch and returns the Drawable, and any Throwable, checked or not, leaves invoke unchanged
 * through rethrow$.
 */
package app.lambdas;

import D0.q0_2;

import app.common.IntentUtils;
import app.domain.ProfileSurvey;
import app.logging.Logger;
import app.news.item.PhoneCallFragment;
import app.ui2.QuizViewModel;
import app.text.MessageFormatter;
import app.text.StringBuilderFactory;
import ru.zennetix.base.Analytics;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import com.yandex.metrica.YandexMetrica;

import t4.p_2$c;

public final class ActionRunner implements z9.a_2 {

    public final int variant;

    public final Object target;

    public final Object argument;

    public ActionRunner(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Drawable decodedDrawable;
        try {
            switch (this.variant) {
                case 0:
                    // The host activity's back dispatcher d() is called only when u() on the
                    // S3.L_2 target returns false.
                    if (!((S3.L_2) this.target).u()) {
                        ((PromotionListFragment) this.argument).requireActivity().getOnBackPressedDispatcher().d();
                    }
                    return m9.E_2.a;
                case 1:
                    ((z9.l_2) this.target).invoke(((q0_2) this.argument).getValue());
                    return m9.E_2.a;
                case 2:
                    ((q0_2) this.target).setValue(Boolean.FALSE);
                    IntentUtils.openAppSettings((Context) this.argument);
                    return m9.E_2.a;
                case 3:
                    ((q0_2) this.target).setValue(Boolean.FALSE);
                    Analytics analytics = Analytics.instance;
                    QuizViewModel quizViewModel = (QuizViewModel) this.argument;
                    if (analytics == null) {
                        Analytics.instance = new Analytics();
                    }
                    String str = quizViewModel.questionId;
                    // The event name comes from StringBuilderFactory.build over questionId and the
                    // literal pieces; the same string is both logged and passed to
                    // YandexMetrica.reportEvent.
                    String strBuild = StringBuilderFactory.build(str, "id", "NPS-", str, "-PLEASE-YES-CLICK");
                    Logger.Companion.debug(MessageFormatter.format("Analitycs: log - ", strBuild));
                    YandexMetrica.reportEvent(strBuild);
                    ProfileSurvey profileSurvey = quizViewModel.question;
                    // question may be null; returnFromDismissDialog is set only when it is
                    // present, and only after the event has been reported.
                    if (profileSurvey != null) {
                        profileSurvey.returnFromDismissDialog = true;
                    }
                    return m9.E_2.a;
                case 4:
                    if (!((S3.L_2) this.target).u()) {
                        ((PhoneCallFragment) this.argument).requireActivity().getOnBackPressedDispatcher().d();
                    }
                    return m9.E_2.a;
                default:
                    A9.E_2 actionResult = (A9.E_2) this.argument;
                    // decoderHolder starts empty and is handed to the header listener; the finally
                    // block reads back whatever the listener stored in it.
                    A9.I_2 decoderHolder = new A9.I_2<>();
                    t4.p_2 imageDecoderDecoder = (t4.p_2) this.target;
                    t4.s_2 imageSource = imageDecoderDecoder.a;
                    Cb.j_2 bufferedSource = imageSource.e();
                    // Sources starting with either marker are re-wrapped before decoding
                    if (bufferedSource.c0(0L, t4.n_2.b) || bufferedSource.c0(0L, t4.n_2.a)) {
                        // The wrapper reads a fresh stream from e() rather than the one just
                        // inspected, and the new t4.u_2 replaces imageSource for both decoding and
                        // closing.
                        Cb.E_2 wrappedSource = Cb.x_2.b(new t4.m_2(imageSource.e()));
                        Context context = imageDecoderDecoder.b.a;
                        imageSource = new t4.u_2(wrappedSource, new B4.a_2(context, 11), null);
                    }
                    try {
                        decodedDrawable = ImageDecoder.decodeDrawable(imageDecoderDecoder.b(imageSource), new p_2$c(decoderHolder, imageDecoderDecoder, actionResult));
                        return decodedDrawable;
                    } finally {
                        // The decoder is closed only if one was stored; the source, possibly the
                        // wrapped replacement, is closed whether decoding returned or threw.
                        ImageDecoder imageDecoder = (ImageDecoder) decoderHolder.a;
                        if (imageDecoder != null) {
                            imageDecoder.close();
                        }
                        imageSource.close();
                    }
            }
        } catch (Throwable th) {
            // The generic cast in rethrow$ is erased, so checked exceptions such as the
            // IOException from decodeDrawable propagate unwrapped although invoke declares none.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
