package app.ui3;

import kotlin.jvm.internal.Intrinsics;
import app.profile2.EditProfileDataDialogUiState;
import app.profile2.EditProfileDataViewModel;
import app.common.IntentUtils;
import app.common.MediaPermissions;

/**
 * One class for two callbacks. kind 0 handles a drag delta, and every other kind handles an
 * edit-profile dialog event. What param0..param5 must hold depends on kind, and a wrong type fails
 * with ClassCastException.
 */
public final class EventDispatchCallback implements kotlin.jvm.functions.Function1 {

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

                // Kind 0 expects a Number delta. f3 keeps param1's earlier e() so the listener
                // fires only on change.
                float f1 = ( ( java.lang.Number ) obj )
                        .floatValue();

                D0.m0_2 mVar1 = ( D0.m0_2 ) this.param0;
                float f2 = mVar1.e() + f1;
                D0.m0_2 mVar2 = ( D0.m0_2 ) this.param1;
                float f3 = mVar2.e();
                // Clamp the offset to [0, max] and derive the relative value from it.
                if ( f2 < 0.0f ) {
                    mVar1.d ( 0.0f );
                    mVar2.d ( 0.0f );
                } else {
                    D0.m0_2 mVar3 = ( D0.m0_2 ) this.param2;
                    if ( f2 > mVar3.e() ) {
                        mVar1.d ( mVar3.e() );
                        mVar2.d ( ( ( D0.m0_2 ) this.param3 ).e() );
                    } else {
                        mVar1.d ( f2 );
                        // Inside the range, the result is param0's value divided by param4's.
                        // Float division by zero gives Infinity or NaN rather than an exception.
                        mVar2.d ( mVar1.e() / ( ( D0.m0_2 ) this.param4 ).e() );
                    }
                }

                // param5 receives the boxed new value only when it differs from f3.
                if ( f3 != mVar2.e() ) {
                    Float f4 = mVar2.e();
                    ( ( kotlin.jvm.functions.Function1 ) this.param5 ).invoke ( f4 );
                }

                return kotlin.Unit.INSTANCE;

            }

            default: {

                // In this branch param0 and param1 are Function0 callbacks, param2 a Context,
                // param3 the view model, param4 the launcher, and param5 the rationale flag.
                EditProfileDataDialogUiState.UiEvent uiEvent = ( EditProfileDataDialogUiState.UiEvent ) obj;

                Intrinsics.checkNotNullParameter ( uiEvent , "event" );

                if ( uiEvent.equals ( EditProfileDataDialogUiState.UiEvent.SuccessEvent.INSTANCE ) ) {

                    ( ( kotlin.jvm.functions.Function0 ) this.param0 ).invoke();

                } else if ( uiEvent.equals ( EditProfileDataDialogUiState.UiEvent.GoBackEvent.INSTANCE ) ) {

                    ( ( kotlin.jvm.functions.Function0 ) this.param1 ).invoke();

                } else {

                    // Only three events exist. Any other event throws instead of being ignored.
                    if ( ! uiEvent.equals ( EditProfileDataDialogUiState.UiEvent.PickImageEvent.INSTANCE ) )
                        throw new kotlin.NoWhenBranchMatchedException();

                    final String str = MediaPermissions.mediaImagesPermission;
                    final android.content.Context context = ( android.content.Context ) this.param2;
                    // A result of 0 counts as granted, and the picker opens without asking.
                    final boolean aStoreStore = Z1.a_2.checkSelfPermission ( context , str ) == 0;

                    if ( aStoreStore ) {

                        final EditProfileDataViewModel dataViewModel = ( EditProfileDataViewModel ) this.param3;

                        dataViewModel.showImagePicker();

                    } else {

                        final android.app.Activity activity = IntentUtils.findActivity ( context );

                        final e.h_2 launcher = ( e.h_2 ) this.param4;

                        // Without an Activity the rationale check cannot run, so the request goes
                        // out directly.
                        if ( activity == null ) {

                            launcher.a ( str );

                        } else if ( activity.shouldShowRequestPermissionRationale ( str ) ) {

                            ( ( D0.q0_2 ) this.param5 ).setValue ( Boolean.TRUE );

                        } else {

                            launcher.a ( str );

                        }

                    }

                }

                return kotlin.Unit.INSTANCE;

            }

        }

    }

}
