/*
 * Zero-argument callbacks whose behaviour is picked by the int kind given to the constructor:
 * invoke switches on kind and casts the stored target to the type that case expects, so a
 * mismatched target and kind fails with ClassCastException. Most cases read a fragment argument
 * with a default, wrap an iterator or pick a list variant. Case 7 parses SVG input, works out a
 * bitmap size, renders into it and returns a drawable result. Any throwable from a case, checked
 * ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.lambda;

import A9.o_2;

import B4.c_2;

import C4.m_2;

import Cb.j_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.util.Log;

import app.common.EmployeeListRepository;

import app.ui.action.ContactFragment;

import app.dispatch.NewsFragment;

import app.instructions.WebViewFragment;

import app.vehicle.list.VehicleListFragment;

import payment.PaymentFragment;

import app.source.s_2;

import spay.sdk.internal.Q5_2;

import ru.zennetix.ui.car.CarListVariant;

import t4.w_2;

import m9.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class DecodingFunction implements z9.a_2 {
    public final int kind;
    public final Object target;

    public DecodingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            String str = "";
            switch (this.kind) {
                case 0:
                    // Reads the "Content-Type" value from the target's f and returns null when it
                    // is absent instead of passing null to s_2.a_2.b.
                    String contentType = ((c_2) this.target).f.f("Content-Type");
                    return contentType == null ? null : s_2.a_2.b(contentType);
                case 1:
                    return Long.valueOf(((ContactFragment) this.target).requireArguments().getLong("promo_id"));
                case 2:
                    return Long.valueOf(((NewsFragment) this.target).requireArguments().getLong("news_id"));
                case 3:
                    BaseBundle urlArguments = ((WebViewFragment) this.target).getArguments();
                    String string = urlArguments != null ? urlArguments.getString("key_url") : null;
                    // A missing argument bundle or a missing "key_url" both give the empty string,
                    // never null.
                    return string == null ? str : string;
                case 4:
                    BaseBundle docArguments = ((PaymentFragment) this.target).getArguments();
                    String string2 = docArguments != null ? docArguments.getString("doc_type") : null;
                    // Same defaulting as case 3, for "doc_type".
                    return string2 == null ? str : string2;
                case 5:
                    return ((Iterable) this.target).iterator();
                case 6:
                    Object obj = this.target;
                    CarListVariant.Companion companion = CarListVariant.Companion;
                    BaseBundle modeArguments = ((VehicleListFragment) obj).getArguments();
                    // Mode 1 gives SERVICE, mode 2 INSURANCE, and any other value, including the
                    // default 0 when there are no arguments, gives SHOW.
                    int i = modeArguments != null ? modeArguments.getInt("vehicle_list_mode", 0) : 0;
                    companion.getClass();
                    return i != 1 ? i != 2 ? CarListVariant.SHOW : CarListVariant.INSURANCE : CarListVariant.SERVICE;
                case 7:
                    // Parses the SVG source and renders it into a bitmap of the requested size.
                    w_2 svgInput = (w_2) this.target;
                    // Q5_2.d receives the source together with the error if parsing fails, or with
                    // null after success, before the parse result is used.
                    j_2 source = svgInput.a.e();
                    a5.g_2 svg;
                    try {
                        svg = a5.g_2.c(source.x0());
                    } catch (Throwable error) {
                        Q5_2.d(source, error);
                        throw error;
                    }
                    Q5_2.d(source, null);
                    a5.g_2.Q_2 svg2 = svg.a;
                    // A null root is reported as an empty document; the same check guards every
                    // later read of svg.a.
                    if (svg2 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    a5.g_2.a_2 box = svg2.o;
                    // Builds a RectF from the root's o box, using a and b for the start and a()
                    // and b() for the end; it stays null when the root has no such box.
                    RectF rectF2 = box == null ? null : new RectF(box.a, box.b, box.a(), box.b());
                    float width;
                    float height;
                    // When svgInput.c is set and the box exists, the intrinsic size is the box
                    // size; otherwise it comes from the c and d of svg.a().
                    if (svgInput.c && rectF2 != null) {
                        width = rectF2.width();
                        height = rectF2.height();
                    } else {
                        if (svg.a == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        width = svg.a().c;
                        if (svg.a == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        height = svg.a().d;
                    }
                    m_2 options = svgInput.b;
                    D4.f_2 scale = options.e;
                    D4.g_2 size2 = options.d;
                    // If the requested size equals D4.g_2.c, the intrinsic size is used, with 512
                    // for each dimension that is zero or negative; for example, width 0 and height
                    // 300 give 512 by 300. Otherwise both requested dimensions are converted with
                    // the scale through H4.l_2.a.
                    m9.m_2 pair = o_2.b(size2, D4.g_2.c)
                            ? new m9.m_2<>(Float.valueOf(width > 0.0f ? width : 512.0f), Float.valueOf(height > 0.0f ? height : 512.0f))
                            : new m9.m_2<>(Float.valueOf(H4.l_2.a(size2.a, scale)), Float.valueOf(H4.l_2.a(size2.b, scale)));
                    float floatValue = ((Number) pair.a).floatValue();
                    float floatValue2 = ((Number) pair.b).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a positive intrinsic size, the target is fitted by one factor so the
                    // aspect ratio holds: for 100 by 50 into 200 by 200 the ratios are 2 and 4, so
                    // ordinal 0 takes 4 and gives 400 by 200, and ordinal 1 takes 2 and gives 200
                    // by 100. The int cast truncates, and any other ordinal throws k.
                    if (width > 0.0f && height > 0.0f) {
                        float f = floatValue / width;
                        float f2 = floatValue2 / height;
                        int ordinal = scale.ordinal();
                        float factor;
                        if (ordinal == 0) {
                            factor = Math.max(f, f2);
                        } else if (ordinal == 1) {
                            factor = Math.min(f, f2);
                        } else {
                            throw new k();
                        }
                        bitmapWidth = (int) (factor * width);
                        bitmapHeight = (int) (factor * height);
                    } else {
                        // Without a usable intrinsic size, the target dimensions go through
                        // C9.a_2.b directly.
                        bitmapWidth = C9.a_2.b(floatValue);
                        bitmapHeight = C9.a_2.b(floatValue2);
                    }
                    // A document with a size but no box gets a box of 0, 0, width, height, so the
                    // 100% width and height set next scale the whole drawing onto the bitmap.
                    if (rectF2 == null && width > 0.0f && height > 0.0f) {
                        a5.g_2.Q_2 svg3 = svg.a;
                        if (svg3 == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svg3.o = new a5.g_2.a_2(0.0f, 0.0f, width, height);
                    }
                    a5.g_2.E_2 svg4 = svg.a;
                    if (svg4 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    svg4.r = a5.j_2.s("100%");
                    a5.g_2.E_2 svg5 = svg.a;
                    if (svg5 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    svg5.s = a5.j_2.s("100%");
                    Bitmap.Config config;
                    Bitmap.Config config2 = options.b;
                    // A null or HARDWARE config falls back to ARGB_8888, because a Canvas cannot
                    // draw into a hardware bitmap.
                    if (config2 != null && config2 != Bitmap.Config.HARDWARE) {
                        config = config2;
                    } else {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
                    a5.f_2 renderSettings = null;
                    // Extra CSS may come from options.l under "coil#css"; it is parsed with origin
                    // source3, which later marks its rules for removal.
                    String str2 = (String) options.l.f("coil#css");
                    a5.b_2.s_2 source3 = a5.b_2.s_2.RenderOptions;
                    if (str2 != null) {
                        renderSettings = new a5.f_2();
                        a5.b_2 cSSParser = new a5.b_2(source3);
                        a5.b_2.c_2 input = new a5.b_2.c_2(str2);
                        input.q();
                        renderSettings.a = cSSParser.e(input);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    if (renderSettings == null) {
                        renderSettings = new a5.f_2();
                    }
                    // Without an explicit viewport, rendering covers the whole canvas.
                    if (renderSettings.b == null) {
                        float canvasWidth = canvas.getWidth();
                        float canvasHeight = canvas.getHeight();
                        renderSettings.b = new a5.g_2.a_2(0.0f, 0.0f, canvasWidth, canvasHeight);
                    }
                    a5.h_2 sVGRenderer = new a5.h_2();
                    sVGRenderer.a = canvas;
                    sVGRenderer.b = svg;
                    a5.g_2.E_2 svg6 = svg.a;
                    if (svg6 == null) {
                        Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
                    } else {
                        a5.g_2.a_2 box2 = svg6.o;
                        a5.e_2 preserveAspectRatio = svg6.n;
                        a5.b_2.p_2 stylesheet = renderSettings.a;
                        boolean mergeRules = false;
                        // Rules are merged only when the stylesheet holds at least one rule; an
                        // empty or null rule list skips both merge and cleanup.
                        if (stylesheet != null) {
                            ArrayList rules = stylesheet.a;
                            mergeRules = (rules != null ? rules.size() : 0) > 0;
                        }
                        // The extra CSS is added to the document only for this render.
                        if (mergeRules) {
                            svg.b.b(renderSettings.a);
                        }
                        // Renderer state is set up before drawing: a fresh current state c, a
                        // stack d holding a copy of it, and empty stacks f and e.
                        sVGRenderer.c = new a5.h_2.g_2();
                        sVGRenderer.d = new Stack<>();
                        sVGRenderer.S(sVGRenderer.c, a5.g_2.D_2.a());
                        a5.h_2.g_2 state = sVGRenderer.c;
                        state.f = null;
                        state.h = false;
                        sVGRenderer.d.push(new a5.h_2.g_2(state));
                        sVGRenderer.f = new Stack<>();
                        sVGRenderer.e = new Stack<>();
                        Boolean bool = svg6.d;
                        if (bool != null) {
                            sVGRenderer.c.h = bool;
                        }
                        // P runs before the root is drawn with G and O after it; keep this pairing
                        // around G.
                        sVGRenderer.P();
                        a5.g_2.a_2 box6 = new a5.g_2.a_2(renderSettings.b);
                        // The "100%" width and height set above resolve against the viewport, so
                        // box6 ends up as the full canvas size.
                        a5.g_2.o_2 length = svg6.r;
                        if (length != null) {
                            box6.c = length.c(sVGRenderer, box6.c);
                        }
                        a5.g_2.o_2 length2 = svg6.s;
                        if (length2 != null) {
                            box6.d = length2.c(sVGRenderer, box6.d);
                        }
                        sVGRenderer.G(svg6, box6, box2, preserveAspectRatio);
                        sVGRenderer.O();
                        a5.b_2.p_2 stylesheet2 = renderSettings.a;
                        boolean removeRules = false;
                        if (stylesheet2 != null) {
                            ArrayList rules2 = stylesheet2.a;
                            removeRules = (rules2 != null ? rules2.size() : 0) > 0;
                        }
                        // After drawing, every rule whose origin is source3 is removed, so the
                        // parsed document keeps no CSS from these options.
                        if (removeRules) {
                            ArrayList list = svg.b.a;
                            if (list != null) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    if (((a5.b_2.o_2) it.next()).c == source3) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                    }
                    // The bitmap is wrapped with the Resources of the context in options.a.
                    Resources resources = options.a.getResources();
                    BitmapDrawable bitmapDrawable2 = new BitmapDrawable(resources, bitmap);
                    return new t4.e_2(bitmapDrawable2, true);
                case 8:
                    return new b5.a_2();
                default:
                    // Any kind other than 0 to 8 resolves a route from the target.
                    return EmployeeListRepository.resolveRoute((S3.i_2) this.target);
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown as is, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
