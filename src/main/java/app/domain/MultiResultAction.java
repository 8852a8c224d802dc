/*
 * Gathers no-argument callbacks of mixed purpose behind a selector. They format filter models,
 * read fragment arguments, gate actions on login, open system settings and links, post dialog
 * results and decode a GIF into an animated drawable. The target captured at construction is cast
 * per branch, so its type must match the selector. The GIF branch throws on bad input: a movie
 * that cannot be decoded, or a repeat count below -1.
 */
package app.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.animation.AnimationCallback;
import app.buffer.BufferedSource;
import app.buffer.Okio;
import app.collections.CollectionUtils;
import app.common.IntentUtils;
import app.common.RequestResult;
import app.compat.BundleHelper;
import app.decode.DecodeResult;
import app.decode.GifSource;
import app.decode.SourceWrapper;
import app.format.BundleUtils;
import app.fragments.FragmentResults;
import app.functions.Function0;
import spay.sdk.internal.SpayHelpers;
import app.holder.GsonUtils;
import app.imagerequest.Extras;
import app.imagerequest.Options;
import app.inventory2.InventoryUiState;
import app.lambdas.PromotionListFragment;
import app.lang.Pair;
import app.lang.Unit;
import app.news.item.PhoneCallFragment;
import app.notification.WashRepository;
import app.onboarding.ProfilePromptFragment;
import payment.PaymentFragment;
import app.repository.ApiRequests;
import app.routing.Router;
import app.size.Precision;
import app.transform.AnimatedTransformation;
import app.transform.Transformation;
import app.ui3.PhotoLoadStatus;
import app.vehicle.photos.DialogUiState;
import ru.zennetix.base.Analytics;
import ru.zennetix.ui.ect.CameraActivity;
import ru.zennetix.ui.main.AppActivity;
import v4.MovieDrawable;

public final class MultiResultAction implements Function0 {
    public final int selector;
    public final Object target;

    public MultiResultAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object original = this.target;
        switch (this.selector) {
            case 0: {
                CatalogFilter filter = (CatalogFilter) original;
                // Joins model names through MultiTransitionFunction selector 0, and returns null
                // instead of an empty string when no models are chosen.
                return !filter.models.isEmpty() ? CollectionUtils.joinToString((Iterable) filter.models, ", ", null, null, new MultiTransitionFunction(0), 30) : null;
            }
            case 1:
                return ((PromotionListFragment) original).requireArguments().getBoolean("show_back_button", false);
            case 2: {
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                boolean userMissing = ApiRequests.isUserMissing();
                // When no user is signed in, sends the router to login and returns false so the
                // caller skips the guarded action; otherwise it returns true.
                if (userMissing) {
                    GsonUtils.router((Router) original).openLogin();
                }
                return !userMissing;
            }
            case 3: {
                String text = ((RequestResult.ErrorResult) original).text;
                return new InventoryUiState.Dialog.ErrorDialog(text);
            }
            case 4: {
                // Runs the captured MultiAction and discards whatever it returns.
                int initialState = AppActivity.INITIAL_STATE;
                ((MultiAction) original).invoke();
                return Unit.INSTANCE;
            }
            case 5:
                // getLong yields 0 when the news id is absent.
                return ((PhoneCallFragment) original).requireArguments().getLong("news_id");
            case 6: {
                int stable = CameraActivity.stable;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                CameraActivity activity = (CameraActivity) original;
                // A package URI for this app makes the settings screen open this app's own details
                // page. The outcome comes back to the activity under request code 101.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 101);
                return Unit.INSTANCE;
            }
            case 7: {
                DialogUiState state = (DialogUiState) original;
                boolean loaded = true;
                if (state.leftImage != null) {
                    PhotoLoadStatus success = PhotoLoadStatus.SUCCESS;
                    // True only when both images exist and both report SUCCESS. A missing left
                    // image gives false without checking the rest.
                    if (state.leftImageState != success || state.rightImage == null || state.rightImageState != success) {
                        loaded = false;
                    }
                } else {
                    loaded = false;
                }
                return loaded;
            }
            case 8: {
                Fragment fragment = (PaymentFragment) original;
                fragment.requireActivity().getOnBackPressedDispatcher().d();
                // After calling the back-pressed dispatcher, shows a fixed payment-confirmation
                // alert through the router.
                GsonUtils.router(fragment).showAlert("Оплата прошла успешно");
                return Unit.INSTANCE;
            }
            case 9:
                return WashRepository.iterator((Object[]) original);
            case 10: {
                GifSource gifSource = (GifSource) original;
                // The buffered stream is closed whether decoding throws or succeeds, and a
                // decoding exception is rethrown after the close.
                BufferedSource bufferedSource = Okio.buffer(new SourceWrapper(gifSource.source.source()));
                Movie movie;
                try {
                    movie = Movie.decodeStream(bufferedSource.inputStream());
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        SpayHelpers.closeFinally(bufferedSource, throwable);
                    }
                }
                SpayHelpers.closeFinally(bufferedSource, null);
                // Rejects a null movie or one without positive width and height, so the later code
                // can rely on positive dimensions.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw new IllegalStateException("Failed to decode GIF.");
                }
                boolean opaque = movie.isOpaque();
                Options options = gifSource.options;
                Bitmap.Config config;
                // An opaque movie may use the smaller RGB_565 format when the options allow it;
                // otherwise the requested format is kept.
                if (opaque && options.allowRgb565) {
                    config = Bitmap.Config.RGB_565;
                } else {
                    config = options.config;
                    // the movie is drawn into a software bitmap
                    if (config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                }
                Precision precision = options.precision;
                MovieDrawable drawable = new MovieDrawable(movie, config, precision);
                Extras extras = options.extras;
                Integer repeatCountExtra = (Integer) extras.get("coil#repeat_count");
                // With no repeat-count extra, -1 is used.
                int repeatCount;
                if (repeatCountExtra != null) {
                    repeatCount = repeatCountExtra;
                } else {
                    repeatCount = -1;
                }
                // Values below -1 are rejected; -1 and anything above it is stored on the
                // drawable.
                if (repeatCount < -1) {
                    String message = BundleUtils.withPrefix(repeatCount, "Invalid repeatCount: ").toString();
                    throw new IllegalArgumentException(message);
                }
                drawable.repeatCount = repeatCount;
                Function0 onStart = (Function0) extras.get("coil#animation_start_callback");
                Function0 onEnd = (Function0) extras.get("coil#animation_end_callback");
                // A callback holder is added only when at least one of the start and end callbacks
                // is present.
                if (onStart != null || onEnd != null) {
                    AnimationCallback callback = new AnimationCallback(onStart, onEnd);
                    drawable.callbacks.add(callback);
                }
                AnimatedTransformation animatedTransformation = (AnimatedTransformation) extras.get("coil#animated_transformation");
                drawable.animatedTransformation = animatedTransformation;
                Movie drawableMovie;
                // When a transformation is given and the movie has positive size, the
                // transformation is obtained between the start and end of recording a picture of
                // the movie's size, and the drawable switches to that picture. Otherwise any
                // earlier picture is cleared and the unchanged transformation is used.
                if (animatedTransformation != null && (drawableMovie = drawable.movie).width() > 0 && drawableMovie.height() > 0) {
                    Picture picture = new Picture();
                    picture.beginRecording(drawableMovie.width(), drawableMovie.height());
                    drawable.transformation = animatedTransformation.transform();
                    picture.endRecording();
                    drawable.recordedPicture = picture;
                    drawable.usePicture = true;
                } else {
                    drawable.recordedPicture = null;
                    drawable.transformation = Transformation.UNCHANGED;
                    drawable.usePicture = false;
                }
                // Invalidates so the drawable redraws with the settings just applied.
                drawable.invalidateSelf();
                return new DecodeResult(drawable, false);
            }
            case 11:
                // Creates the analytics instance on first use so the tracking call has one.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.track(Analytics.ArchiveEvent.LOYALTY_LINK_CLICK);
                // Opens the loyalty page after the click has been recorded.
                IntentUtils.openUrl((Context) original, "https://site.example/loyalty");
                return Unit.INSTANCE;
            // Runs the captured callback and discards its result.
            case 12:
                ((Function0) original).invoke();
                return Unit.INSTANCE;
            default: {
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("result", Boolean.TRUE);
                Bundle bundle = BundleHelper.bundleOf(pairs);
                DialogFragment dialogFragment = (ProfilePromptFragment) original;
                // Posts a result of true, then dismisses the dialog if one exists. This mirrors
                // the false result that MultiAction's default branch posts.
                FragmentResults.setResult(dialogFragment, bundle);
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
