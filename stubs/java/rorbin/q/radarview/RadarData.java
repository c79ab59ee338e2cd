// Stand-in for RadarView by rorbin (q.rorbin:RadarView, not served by any registry): one set of values, one per vertex.
package rorbin.q.radarview;

import java.util.List;

public class RadarData {
    final List<Float> values;

    public RadarData(List<Float> value) {
        this.values = value;
    }
}
