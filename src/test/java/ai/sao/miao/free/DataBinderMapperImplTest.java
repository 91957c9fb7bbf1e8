/*
 * Checks that the app's data binding mapper collects exactly two dependency mappers. The AndroidX
 * base adapters mapper must come first and the com.chad.library one second.
 */
package ai.sao.miao.free;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void listsTheTwoLibraryMappers() {
        // The assertions compare by index, so the order of collectDependencies matters.
        List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, mappers.get(1).getClass());
    }
}
