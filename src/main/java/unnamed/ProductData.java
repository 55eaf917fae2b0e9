/*
 * Immutable value holder for a nullable product id, with value-based equals and hashCode.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ProductData {

    public final Integer productId;

    public ProductData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Nullable
    public final Integer getProductId() {
        return productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer productId = this.productId;
            // Two instances are equal when their ids are equal or both null, and a null id never
            // equals a non-null one.
            if (productId != null) {
                return productId.equals(productData.getProductId());
            }
            if (productData.getProductId() == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0, giving 1000003. Id 5 gives 5 ^ 1000003 = 1000006, matching equals
        // for equal ids.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
