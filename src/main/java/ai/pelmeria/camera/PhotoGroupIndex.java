/*
 * Groups photo sizes into sorted sets keyed by aspect ratio, so sizes of the same shape can be
 * looked up together. add scans the existing ratio keys and files the size under the first one
 * that matches, or starts a new group keyed by the photo's own ratio. findGroup returns the exact
 * group for a ratio if there is one, or else the group whose float ratio lies nearest. It returns
 * null when no key comes within 1.0.
 */
package ai.pelmeria.camera;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class PhotoGroupIndex {
    private final ArrayMap<AspectRatio, SortedSet<Size>> groups = new ArrayMap<>();

    /**
     * Returns false only when the matching group already holds an equal Size; otherwise it adds
     * the size and returns true.
     */
    public boolean add(Size photo) {
        Iterator iterator = this.groups.keySet().iterator();

        AspectRatio useGroup;
        do {
            if (!iterator.hasNext()) {
                SortedSet<Size> photos = new TreeSet<>();
                photos.add(photo);
                // No existing key matched, so the new group is keyed by this photo's own
                // width-to-height ratio.
                this.groups.put(AspectRatio.of(photo.getWidth(), photo.getHeight()), photos);
                return true;
            }

            useGroup = (AspectRatio) iterator.next();
        } while (!useGroup.matches(photo));

        SortedSet<Size> photos = this.groups.get(useGroup);
        if (photos.contains(photo)) {
            return false;
        } else {
            photos.add(photo);
            return true;
        }
    }

    void clear() {
        this.groups.clear();
    }

    Set<AspectRatio> keys() {
        return this.groups.keySet();
    }

    // Falls back to the group whose ratio is closest (within 1.0) when there is no exact match
    SortedSet<Size> findGroup(AspectRatio group) {
        SortedSet byDistance;
        if (this.groups.get(group) != null) {
            byDistance = this.groups.get(group);
        } else {
            // Only keys closer than 1.0 can win; for example, a request of 1.5 against keys 1.2
            // and 1.9 gives distances 0.3 and 0.4, so the 1.2 key is chosen.
            float min = 1.0F;
            AspectRatio closeGroup = group;
            Iterator keyIterator = this.keys().iterator();

            while (keyIterator.hasNext()) {
                AspectRatio key = (AspectRatio) keyIterator.next();
                if (Math.abs(group.toFloat() - key.toFloat()) < min) {
                    min = Math.abs(group.toFloat() - key.toFloat());
                    closeGroup = key;
                }
            }

            // If no key fell within 1.0, closeGroup is still the requested ratio, which the first
            // lookup already found absent, so this returns null.
            byDistance = this.groups.get(closeGroup);
        }

        return byDistance;
    }
}
