package cn.cyteza.youquan.bean;

/**
 * 随请求一起发送的附加参数
 */
public class InputMdData extends InputData {
}
