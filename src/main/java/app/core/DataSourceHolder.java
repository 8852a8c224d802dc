/*
 * Holds one ServiceMarker, fixed at construction, for later reading.
 */
package app.core;

public final class DataSourceHolder
{
	public final ServiceMarker dataSource;

	public DataSourceHolder(ServiceMarker dataSource)
	{
		this.dataSource = dataSource;
	}

}
