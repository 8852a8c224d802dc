package app.core2;

import android.content.Context;

import app.core.AbstractSerialCoder;

/**
 * Receiver that only passes its field key, context and queue to ColumnScopeReceiver and adds no
 * behaviour of its own.
 */
public final class AddVehicleCallback extends ColumnScopeReceiver {

  public AddVehicleCallback(fields.FieldKey id, Context ctx, AbstractSerialCoder queue) {
    super(id, ctx, queue);
  }
}
