package app.core2;

import app.core.AbstractSerialCoder;

import java.io.Serializable;

/**
 * Serves the AgentSignalTypeCellular field only from a string that CachedSource.lookup returns for
 * CACHE_KEY; it never measures the signal itself, and getQueue hands CachedSource the coder given
 * to the constructor.
 */
public final class CellularSignalProbe extends InfoProvider implements CachedSource<String> {
  public final AbstractSerialCoder cache;

  public CellularSignalProbe(AbstractSerialCoder cache) {
    super(fields.FieldKey.AgentSignalTypeCellular);
    this.cache = cache;
  }

  @Override
  public final Serializable fetchValue() throws ProviderException {
    CellularSignalProbe self = this;
    String cachedValue = (String) self.lookup(CACHE_KEY);

    // An absent cache entry is reported as LocationException rather than returned as null, so
    // callers never receive an empty value.
    if (cachedValue == null) {
      throw new LocationException("cachedValue == null");
    }
    return cachedValue;
  }

  @Override
  public final AbstractSerialCoder getQueue() {
    return this.cache;
  }
}
