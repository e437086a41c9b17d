/*
 * Builds command frames for the BLE link. A fluent BleSendCommand collects type, function and
 * payload; create then lays out header, type, function, payload length, payload, checksum and
 * footer. It logs the frame as hex and returns it. Header and footer come from BleCmdConfig.
 */
package tortenia.com.GPCamDemo.ble;

import com.fenririo.ble.Hex;
import com.elvishew.xlog.XLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BleCmdBuilder {

    private BleCmdBuilder() {
    }

    public static BleCmdBuilder.BleSendCommand createSendCommand() {
        return new BleCmdBuilder.BleSendCommand();
    }

    public static class BleSendCommand {
        private byte cmdType;
        private byte cmdFunction;
        private byte[] cmdData;

        private BleSendCommand() {
        }

        /**
         * 命令Type
         */
        public BleSendCommand setCmdType(byte cmdType) {
            this.cmdType = cmdType;
            return this;
        }

        /**
         * 命令Function
         */
        public BleSendCommand setCmdFunction(byte cmdFunction) {
            this.cmdFunction = cmdFunction;
            return this;
        }

        /**
         * 命令数据
         */
        public BleSendCommand setCmdData(byte[] cmdData) {
            this.cmdData = cmdData;
            return this;
        }

        /**
         * 生成命令
         */
        public byte[] create() {
            boolean isHasData = false;
            // A frame is the payload plus six fixed bytes. cmdData must be set, with an empty
            // array for no payload, because its length is read here.
            int len = cmdData.length == 0 ? 6 : 6 + cmdData.length;
            if (cmdData.length != 0) isHasData = true;
            final byte[] cmd = ByteBuffer.allocate(len).array();
            cmd[0] = BleCmdConfig.CMD_HEADER; // 包头
            cmd[1] = cmdType; // 命令类型
            cmd[2] = cmdFunction; // 命令功能
            if (isHasData) {
                // The length byte keeps the low 8 bits of the payload length, and checksum and
                // footer follow the payload. E.g. payload 0x10 with type 0x01 and function 0x02
                // gives 0B 01 02 01 10 14 55.
                cmd[3] = (byte) (cmdData.length & 0xFF); // 数据长度
                final byte[] footer = new byte[]{checkSum(cmdData, cmdType, cmdFunction, cmd[3]), BleCmdConfig.CMD_FOOTER};
                byte[] midData = concatBytes(cmdData, footer);
                System.arraycopy(midData, 0, cmd, 4, midData.length);
            } else {
                cmd[3] = 0x00; // 数据长度
                // With no payload the frame is six bytes, e.g. type 0x01 and function 0x01 give 0B
                // 01 01 00 02 55.
                cmd[4] = checkSum(null, cmdType, cmdFunction, cmd[3]); // 校验和
                cmd[5] = BleCmdConfig.CMD_FOOTER; // 尾部
            }
            String s = Hex.encodeHexStr(cmd).toUpperCase();
            XLog.i("bleCmd-->" + Hex.printStringDivision(s, 2));
            return cmd;
        }


        /**
         * 拼接字节数组
         */
        public byte[] concatBytes(byte[] bs1, byte[]... bss) {
            int sumLen = bs1.length;
            for (byte[] bs : bss) {
                sumLen += bs.length;
            }
            // copyOf pads bs1 with zeros to the total length, and each further array is then
            // copied in after it, in order.
            byte[] combined = Arrays.copyOf(bs1, sumLen);

            int i = bs1.length;
            for (byte[] bs : bss) {
                System.arraycopy(bs, 0, combined, i, bs.length);
                i += bs.length;
            }
            return combined;
        }


        /**
         *  oldBytes = [0xAA,0xBB,0xCC,0xDD]
         * ------------------------------------
         *  newBytes = subBytes(oldBytes,0,2);
         * 	//1.从位置0开始取2个字节, 新数组为[0xAA,0xBB]
         * 	newBytes = subBytes(oldBytes,1,2);
         * 	//2.从位置1开始取2个字节, 新数组为[0xBB,0xCC]
         * */
        public byte[] subBytes(byte[] src, int begin, int count) {
            byte[] bs = new byte[count];
            // Throws if begin plus count runs past the end of src.
            System.arraycopy(src, begin, bs, 0, count);
            return bs;
        }


        /**
         * 计算校验和
         */
        private byte checkSum(byte[] realData, byte... checkData) {
            // Signed bytes are summed into an int and only the low 8 bits are kept, so sign makes
            // no difference: 0xF0 + 0x20 is -16 + 32 = 16, the same 0x10 as 0x110 truncated.
            int sumByte = 0;
            if (realData != null && realData.length > 0) {
                for (byte data : realData) {
                    sumByte += data;
                }
            }
            for (byte data : checkData) {
                sumByte += data;
            }
            return (byte) sumByte;
        }

        public void testCheckSum() {
            //测试计算校验和
            byte[] payLoad = new byte[0];
            byte[] sumByteArr = new byte[1];
            // Logs the checksum of an empty-payload APP/WIFI frame: 0x01 + 0x01 + 0x00 = 0x02.
            sumByteArr[0] = checkSum(payLoad, BleCmdConfig.CMD_TYPE_APP, BleCmdConfig.CMD_FUNCTION_WIFI, (byte) 0x00);
            String s = Hex.encodeHexStr(sumByteArr).toUpperCase();
            XLog.i("sumByte-->" + Hex.printStringDivision(s, 2));
        }
    }

}
