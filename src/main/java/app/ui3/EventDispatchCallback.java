/*
 * Serves as one Function1 for two unrelated callbacks, picked by the kind given at construction:
 * kind 0 applies a numeric delta to shared float states, and any other kind handles edit-profile
 * UI events. The six param slots are untyped and mean different things per kind, so callers must
 * fill them in the order each branch casts them. A wrong type fails with ClassCastException only
 * when invoke runs.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;
import app.profile2.EditProfileDataDialogUIState;
import app.profile2.EditProfileDataViewModel;
import app.common.IntentUtils;
import app.common.MediaPermissions;

public final class EventDispatchCallback implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke: 0 picks the delta handler and every other value picks the UI
     * event handler.
     */
    public final int              kind ;
    public final Object param0;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;

    public EventDispatchCallback ( final Object param0,  final Object param1,
                                  final Object param2, final Object param3,  final Object param4,  final Object param5,  final int kind
           ){

        this.kind = kind;
        this.param0 = param0;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;

    }

    @Override
    public Object invoke ( final Object obj ) {

        switch ( this.kind ) {

            case 0: {

                // Kind 0 expects a Number delta. f3 keeps param1's earlier value so the listener
                // fires only on change.
                float f1 = ( ( java.lang.Number ) obj )
                        .floatValue();

                // param0 holds the current offset, param2 its upper bound, param3 the value param1
                // takes when that bound is passed, param4 the divisor for the relative value and
                // param5 the listener.
                androidx.compose.runtime.MutableFloatState mVar1 = ( androidx.compose.runtime.MutableFloatState ) this.param0;
                float f2 = mVar1.getFloatValue() + f1;
                androidx.compose.runtime.MutableFloatState mVar2 = ( androidx.compose.runtime.MutableFloatState ) this.param1;
                float f3 = mVar2.getFloatValue();
                // Clamp the offset to [0, max] and derive the relative value from it.
                if ( f2 < 0.0f ) {
                    mVar1.setFloatValue ( 0.0f );
                    mVar2.setFloatValue ( 0.0f );
                } else {
                    androidx.compose.runtime.MutableFloatState mVar3 = ( androidx.compose.runtime.MutableFloatState ) this.param2;
                    if ( f2 > mVar3.getFloatValue() ) {
                        mVar1.setFloatValue ( mVar3.getFloatValue() );
                        mVar2.setFloatValue ( ( ( androidx.compose.runtime.MutableFloatState ) this.param3 ).getFloatValue() );
                    } else {
                        // In range: offset 40, delta 10, bound 200 and divisor 200 give param0 =
                        // 50 and param1 = 50 / 200 = 0.25. A zero divisor yields Infinity or NaN
                        // rather than an exception.
                        mVar1.setFloatValue ( f2 );
                        mVar2.setFloatValue ( mVar1.getFloatValue() / ( ( androidx.compose.runtime.MutableFloatState ) this.param4 ).getFloatValue() );
                    }
                }

                if ( f3 != mVar2.getFloatValue() ) {
                    Float f4 = mVar2.getFloatValue();
                    ( ( kotlin.jvm.functions.Function1 ) this.param5 ).invoke ( f4 );
                }

                return kotlin.Unit.INSTANCE;

            }

            default: {

                EditProfileDataDialogUIState.UiEvent uiEvent = ( EditProfileDataDialogUIState.UiEvent ) obj;

                Intrinsics.checkNotNullParameter ( uiEvent , "event" );

                // Success runs the param0 callback and GoBack runs the param1 callback; for
                // PickImage, param2 must be a Context, param3 the view model, param4 the launcher
                // and param5 a Boolean MutableState.
                if ( uiEvent.equals ( EditProfileDataDialogUIState.UiEvent.Success.INSTANCE ) ) {

                    ( ( kotlin.jvm.functions.Function0 ) this.param0 ).invoke();

                } else if ( uiEvent.equals ( EditProfileDataDialogUIState.UiEvent.GoBack.INSTANCE ) ) {

                    ( ( kotlin.jvm.functions.Function0 ) this.param1 ).invoke();

                } else {

                    // PickImage is the only event left that is valid here; any other value throws
                    // NoWhenBranchMatchedException.
                    if ( ! uiEvent.equals ( EditProfileDataDialogUIState.UiEvent.PickImage.INSTANCE ) )
                        throw new kotlin.NoWhenBranchMatchedException();

                    final String str = MediaPermissions.INSTANCE.getMediaImagesPermission();
                    final android.content.Context context = ( android.content.Context ) this.param2;
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the picker opens only
                    // when the media images permission is already held.
                    final boolean aStoreStore = androidx.core.content.ContextCompat.checkSelfPermission ( context , str ) == 0;

                    if ( aStoreStore ) {

                        final EditProfileDataViewModel dataViewModel = ( EditProfileDataViewModel ) this.param3;

                        dataViewModel.showImagePicker();

                    } else {

                        final android.app.Activity activity = IntentUtils.findActivity ( context );

                        final androidx.activity.result.ActivityResultLauncher launcher = ( androidx.activity.result.ActivityResultLauncher ) this.param4;

                        // Without an Activity there is nothing to ask about a rationale, so the
                        // permission is requested straight away.
                        if ( activity == null ) {

                            launcher.launch ( str );

                        } else if ( activity.shouldShowRequestPermissionRationale ( str ) ) {

                            ( ( androidx.compose.runtime.MutableState ) this.param5 ).setValue ( Boolean.TRUE );

                        } else {

                            // Reached when the Activity reports that no rationale is needed; when
                            // a rationale is due, only param5 is set to true and nothing is
                            // launched.
                            launcher.launch ( str );

                        }

                    }

                }

                return kotlin.Unit.INSTANCE;

            }

        }

    }

}
