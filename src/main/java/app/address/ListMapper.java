/*
 * Snapshots the current value of every StateValue in a list and reduces that snapshot to one
 * result chosen by kind. The result is a map, a flattened list, the first non-null ErrorElement, a
 * joined String or a plain list. Every kind first runs the same loop, reading each element's
 * getValue once in list order, and then applies its own reduction. So the result reflects the
 * states at the moment of the call, not later changes.
 */
package app.address;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import builders.IterableSource;

import collections.CollectionUtils;
import collections.IterableUtils;
import collections.MapHelpers;

import functions.ActionCallback;

import app.otp.ErrorElement;

import streams.StateValue;

public final class ListMapper implements ActionCallback {
    public final int kind;
    /**
     * Kinds 0 to 14 cast values to ArrayList and the default kind casts it to IterableSource, so
     * the object passed in must fit the kind or invoke throws ClassCastException.
     */
    public final AbstractList values;

    public ListMapper(AbstractList values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArrayList arr = (ArrayList) this.values;
                // The result list is presized from sizeOrDefault with 10 as the fallback; that
                // only sets capacity, so the snapshot's size still equals the number of elements.
                ArrayList mappedList = new ArrayList(CollectionUtils.sizeOrDefault(arr, 10));
                Iterator iterator = arr.iterator();

                while (true) {
                    // The if with an empty body exits the loop once hasNext is false; an empty
                    // input gives an empty snapshot.
                    if (((Iterator) iterator).hasNext());
                    else break;
                    // Each element is cast to StateValue before reading, so any other element type
                    // throws ClassCastException partway through the loop.
                    Object obj = ((StateValue) ((Iterator) iterator).next()).getValue();
                    mappedList.add(obj);
                }

                // Kinds 0 and 1 copy the snapshot to a list, flatten it and build a map from the
                // flattened values.
                return MapHelpers.toMap(CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList)));

            case 1:
                // Kind 1 repeats kind 0 step for step.
                ArrayList arr2 = (ArrayList) this.values;
                ArrayList mappedList2 = new ArrayList(CollectionUtils.sizeOrDefault(arr2, 10));
                Iterator iterator2 = arr2.iterator();

                while (true) {
                    if (((Iterator) iterator2).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator2).next()).getValue();
                    mappedList2.add(obj);
                }

                return MapHelpers.toMap(CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList2)));

            case 2:
                ArrayList arr3 = (ArrayList) this.values;
                ArrayList mappedList3 = new ArrayList(CollectionUtils.sizeOrDefault(arr3, 10));
                Iterator iterator3 = arr3.iterator();

                while (true) {
                    if (((Iterator) iterator3).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator3).next()).getValue();
                    mappedList3.add(obj);
                }

                // Kinds 2, 3, 6, 7, 8, 11, 13 and 14 return the flattened snapshot without
                // building a map.
                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList3));

            case 3:
                ArrayList arr4 = (ArrayList) this.values;
                ArrayList mappedList4 = new ArrayList(CollectionUtils.sizeOrDefault(arr4, 10));
                Iterator iterator4 = arr4.iterator();

                while (true) {
                    if (((Iterator) iterator4).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator4).next()).getValue();
                    mappedList4.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList4));

            case 4:
                ArrayList arr5 = (ArrayList) this.values;
                ArrayList mappedList5 = new ArrayList(CollectionUtils.sizeOrDefault(arr5, 10));
                Iterator iterator5 = arr5.iterator();

                while (true) {
                    if (((Iterator) iterator5).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator5).next()).getValue();
                    mappedList5.add(obj);
                }

                // Kinds 4, 5 and 10 filter out null values and take the first remaining one as an
                // ErrorElement, so the earliest element in list order wins. An empty or all-null
                // snapshot gives null.
                ErrorElement errorElement = (ErrorElement) IterableUtils.firstOrNull(IterableUtils.filterNotNull(mappedList5));
                return errorElement;

            case 5:
                ArrayList arr6 = (ArrayList) this.values;
                ArrayList mappedList6 = new ArrayList(CollectionUtils.sizeOrDefault(arr6, 10));
                Iterator iterator6 = arr6.iterator();

                while (true) {
                    if (((Iterator) iterator6).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator6).next()).getValue();
                    mappedList6.add(obj);
                }

                ErrorElement errorElement2 = (ErrorElement) IterableUtils.firstOrNull(IterableUtils.filterNotNull(mappedList6));
                return errorElement2;

            case 6:
                ArrayList arr7 = (ArrayList) this.values;
                ArrayList mappedList7 = new ArrayList(CollectionUtils.sizeOrDefault(arr7, 10));
                Iterator iterator7 = arr7.iterator();

                while (true) {
                    if (((Iterator) iterator7).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator7).next()).getValue();
                    mappedList7.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList7));

            case 7:
                ArrayList arr8 = (ArrayList) this.values;
                ArrayList mappedList8 = new ArrayList(CollectionUtils.sizeOrDefault(arr8, 10));
                Iterator iterator8 = arr8.iterator();

                while (true) {
                    if (((Iterator) iterator8).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator8).next()).getValue();
                    mappedList8.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList8));

            case 8:
                ArrayList arr9 = (ArrayList) this.values;
                ArrayList mappedList9 = new ArrayList(CollectionUtils.sizeOrDefault(arr9, 10));
                Iterator iterator9 = arr9.iterator();

                while (true) {
                    if (((Iterator) iterator9).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator9).next()).getValue();
                    mappedList9.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList9));

            case 9:
                ArrayList arr10 = (ArrayList) this.values;
                ArrayList mappedList10 = new ArrayList(CollectionUtils.sizeOrDefault(arr10, 10));
                Iterator iterator10 = arr10.iterator();

                while (true) {
                    if (((Iterator) iterator10).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator10).next()).getValue();
                    mappedList10.add(obj);
                }

                // Kind 9 joins the snapshot values into one String in list order.
                String string = IterableUtils.joinToString(mappedList10, "", null, null, null, 62);
                return string;

            case 10:
                ArrayList arr11 = (ArrayList) this.values;
                ArrayList mappedList11 = new ArrayList(CollectionUtils.sizeOrDefault(arr11, 10));
                Iterator iterator11 = arr11.iterator();

                while (true) {
                    if (((Iterator) iterator11).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator11).next()).getValue();
                    mappedList11.add(obj);
                }

                ErrorElement errorElement3 = (ErrorElement) IterableUtils.firstOrNull(IterableUtils.filterNotNull(mappedList11));
                return errorElement3;

            case 11:
                ArrayList arr12 = (ArrayList) this.values;
                ArrayList mappedList12 = new ArrayList(CollectionUtils.sizeOrDefault(arr12, 10));
                Iterator iterator12 = arr12.iterator();

                while (true) {
                    if (((Iterator) iterator12).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator12).next()).getValue();
                    mappedList12.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList12));

            case 12:
                ArrayList arr13 = (ArrayList) this.values;
                ArrayList mappedList13 = new ArrayList(CollectionUtils.sizeOrDefault(arr13, 10));
                Iterator iterator13 = arr13.iterator();

                while (true) {
                    if (((Iterator) iterator13).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator13).next()).getValue();
                    mappedList13.add(obj);
                }

                // Kind 12 scans the snapshot itself rather than filtering. For example, [null, e1,
                // e2] returns e1, and an all-null or empty snapshot returns null. A null value
                // passes the cast, but a non-null value that is not an ErrorElement throws
                // ClassCastException.
                for (Object obj : (Iterable) mappedList13) {
                    ErrorElement element = (ErrorElement) obj;
                    if (element != null) {
                        return element;
                    }
                }

                return null;

            case 13:
                ArrayList arr14 = (ArrayList) this.values;
                ArrayList mappedList14 = new ArrayList(CollectionUtils.sizeOrDefault(arr14, 10));
                Iterator iterator14 = arr14.iterator();

                while (true) {
                    if (((Iterator) iterator14).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator14).next()).getValue();
                    mappedList14.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList14));

            case 14:
                ArrayList arr15 = (ArrayList) this.values;
                ArrayList mappedList15 = new ArrayList(CollectionUtils.sizeOrDefault(arr15, 10));
                Iterator iterator15 = arr15.iterator();

                while (true) {
                    if (((Iterator) iterator15).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator15).next()).getValue();
                    mappedList15.add(obj);
                }

                return CollectionUtils.flatten((Iterable) IterableUtils.toList(mappedList15));

            default:
                // The default kind reads from any IterableSource rather than an ArrayList and
                // returns the snapshot as a list without flattening it.
                Iterable iterable = (IterableSource) this.values;
                ArrayList mappedList16 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator iterator16 = iterable.iterator();

                while (true) {
                    if (((Iterator) iterator16).hasNext());
                    else break;
                    Object obj = ((StateValue) ((Iterator) iterator16).next()).getValue();
                    mappedList16.add(obj);
                }

                return IterableUtils.toList(mappedList16);
        }
    }
}
