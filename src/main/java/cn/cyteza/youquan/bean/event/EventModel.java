/*
 * Mutable event data: the no-argument constructor leaves position 0 and data null, and the int
 * constructor sets only position.
 */
package cn.cyteza.youquan.bean.event;

/**
 * EventBus 事件: 位置码 position 与附带的数据
 */
public class EventModel {

    private int position;
    private Object data;

    public EventModel() {
    }

    public EventModel(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
