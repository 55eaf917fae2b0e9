package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Collects values per map key or per field, then writes each collected list to the target as a
 * typed array in applyTo.
 */
public final class FieldBundle
{
	/** Map from key to values, put into the target as a map. */
	public final SimpleArrayMap2 setFields = new SimpleArrayMap2();
	/** Map from field to values, set on the target's fields. */
	public final SimpleArrayMap2 fieldValues = new SimpleArrayMap2();

	/* reference to the target object owning the field */
	public final Object target;

	public FieldBundle(GenericData target)
	{
		this.target = target;
	}

	/* add a value for the given field */
	public final void addValue(Field field, Class<?> elemType, Serializable val)
	{
		FieldBundle.FieldValues fieldValues = (FieldBundle.FieldValues) this.fieldValues.get(field);
		if (fieldValues == null)
		{
			fieldValues = new FieldBundle.FieldValues(elemType);
			this.fieldValues.put(field, fieldValues);
		}

		// Every value for a field must use the element type given on its first add. A different
		// type makes Preconditions.checkArgument throw IllegalArgumentException.
		Preconditions.checkArgument(elemType == fieldValues.elementType);

		fieldValues.values.add(val);
	}

	/* set all of the previously added fields/values onto the target object */
	public final void applyTo()
	{
		// Entries in setFields go in through Map.put, so the target must be a Map.
		Iterator setIterator = this.setFields.new EntrySet().iterator();
		while (setIterator.hasNext())
		{
			Map.Entry entry = (Map.Entry) setIterator.next();
			FieldBundle.FieldValues fieldValues = (FieldBundle.FieldValues) entry.getValue();
			((Map)target).put(entry.getKey(), fieldValues.toArray());
		}

		Iterator fieldIterator = this.fieldValues.new EntrySet().iterator();
		while (fieldIterator.hasNext())
		{
			Map.Entry entry = (Map.Entry) fieldIterator.next();
			Field field = (Field) entry.getKey();
			FieldBundle.FieldValues fieldValues = (FieldBundle.FieldValues) entry.getValue();
			FieldAccess.setFieldValue(field, target, fieldValues.toArray());
		}
	}

	/** 
	 * Stores multiple values for a specific key
	 */
	public static final class FieldValues
	{
		/* element type of the field */
		public final Class<?> elementType;

		/* List containing all of the values for the key/field */
		public final ArrayList<Object> values = new ArrayList();

		/* constructor */
		public FieldValues(Class<?> elemType)
		{
			this.elementType = elemType;
		}

		/* Function to convert values List to an array */
		public final Object toArray()
		{
			Class<?> cArray = this.elementType;
			// Primitive arrays cannot be filled by toArray(Object[]). Array.set unboxes each value
			// instead, so an Integer 3 goes into an int[]. A value of another wrapper type throws
			// IllegalArgumentException.
			if (cArray.isPrimitive())
			{
				Object copy = Array.newInstance(this.elementType, values.size());

				int index = 0;
				for (Object copyValue : values)
				{
					Array.set(copy, index, copyValue);
					++index;
				}

				return copy;
			}
			else
			{
				// The array is sized to values.size(), so it is filled and returned as is. An
				// empty list gives a zero-length array of elementType.
				return (Object[]) values.toArray((Object[]) Array.newInstance(this.elementType, values.size()));
			}
		}
	}
}
