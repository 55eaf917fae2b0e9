/*
 * Abstract model base that keeps the DataRepository given at construction in a final field for
 * subclasses.
 */
package unnamed;

public abstract class DataSourceHolder extends BaseModel {
    public final DataRepository dataSource;

    public DataSourceHolder(DataRepository dataRepository) {
        this.dataSource = dataRepository;
    }
}
