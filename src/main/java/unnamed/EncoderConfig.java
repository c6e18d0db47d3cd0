/*
 * A class whose int mode is fixed per instance and which answers many separate callback
 * interfaces; only configure reads mode, registering six encoders across twelve classes for mode 2
 * and a long one-encoder-per-class list for every other mode. The Cursor overload of apply turns
 * cursor rows into built transport contexts. createDecoder and supportsFormat accept the same five
 * metadata MIME types, so a format passing supportsFormat always gets a decoder. rename,
 * deleteFile and deleteContents handle files, and rename calls deleteFile on the target before
 * moving. toLengthPrefixed carves length-prefixed output from a direct buffer kept in a
 * SharedBufferHolder, growing that buffer when it runs short.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public final class EncoderConfig implements Configurator, CursorFunction, mf0, MenuPresenterCallback, pj, up3, v04, d53, MethodCallHandler, BinaryMessageHandler, jt0, bs, ap, MetadataDecoderFactory, FileSystem {
   /**
    * Each constant fixes one mode; the six MODE_11 instances are distinct objects with the same
    * mode, so they differ by reference but behave alike, since configure is the only method that
    * reads mode.
    */
   public static final EncoderConfig MODE_1 = new EncoderConfig(1);
   public static final EncoderConfig MODE_2 = new EncoderConfig(2);
   public static final EncoderConfig MODE_3 = new EncoderConfig(3);
   public static final EncoderConfig MODE_4 = new EncoderConfig(4);
   public static final EncoderConfig MODE_5 = new EncoderConfig(5);
   public static final EncoderConfig MODE_6 = new EncoderConfig(6);
   public static final EncoderConfig MODE_7 = new EncoderConfig(7);
   public static final EncoderConfig MODE_8 = new EncoderConfig(8);
   public static final EncoderConfig MODE_9 = new EncoderConfig(9);
   public static final EncoderConfig MODE_10 = new EncoderConfig(10);
   public static final EncoderConfig MODE_11_A = new EncoderConfig(11);
   public static final EncoderConfig MODE_11_B = new EncoderConfig(11);
   public static final EncoderConfig MODE_11_C = new EncoderConfig(11);
   public static final EncoderConfig MODE_11_D = new EncoderConfig(11);
   public static final EncoderConfig MODE_11_E = new EncoderConfig(11);
   public static final EncoderConfig MODE_11_F = new EncoderConfig(11);
   public static final EncoderConfig MODE_12 = new EncoderConfig(12);
   public static final EncoderConfig MODE_13 = new EncoderConfig(13);
   public static final EncoderConfig MODE_14 = new EncoderConfig(14);
   public static final EncoderConfig MODE_15 = new EncoderConfig(15);
   /**
    * Stays null until ensureInstance runs, then holds a mode-0 instance, which configure handles
    * through its default branch.
    */
   public static EncoderConfig sInstance;
   public final int mode;

   /**
    * The argument is never read; this constructor only fixes mode at 21, which also falls to the
    * default branch of configure.
    */
   public EncoderConfig(qh0 ignored) {
      this.mode = 21;
   }

   public EncoderConfig(int mode) {
      this.mode = mode;
   }

   /**
    * Synchronized so that concurrent first calls create exactly one instance; once sInstance is
    * set, later calls change nothing.
    */
   public static synchronized void ensureInstance() {
      if(sInstance == null) {
         sInstance = new EncoderConfig(0);
      }
   }

   /**
    * Returns false for every submenu, so opening one is never claimed here.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      return false;
   }

   /**
    * Returns the same shared sx0.X map whatever source is passed.
    */
   @Override
   public Map a(c13 source) {
      return sx0.X;
   }

   /**
    * Reads each remaining row by column position: 1 is the backend name, 2 an int priority, 3
    * optional Base64 extras, and each row becomes one built context in cursor order. Iteration
    * starts at the cursor's current position, so a fresh cursor at position -1 yields every row;
    * the cursor is left at its end and is not closed here.
    */
   @Override
   public Object apply(Object input) {
      Cursor cursor = (Cursor)input;
      hy0 ignored = f53.k0;
      ArrayList list = new ArrayList();

      // The outer loop body runs once: the inner loop consumes rows until moveToNext returns
      // false, and then the list is returned.
      while(true) {
         while(cursor.moveToNext()) {
            ContextBuilder builder = TransportContextFactory.builder();
            String backendName = cursor.getString(1);
            // A null name anywhere aborts the whole call after pt2.n, returning null and
            // discarding contexts already built; for example, if the third of five rows has no
            // name, the caller gets null, not two contexts.
            if(backendName == null) {
               pt2.n("Null backendName");
               return null;
            } else {
               builder.backendName = backendName;
               // The stored int is mapped through PriorityMapping.valueOf before being set on the
               // builder.
               builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
               String extras = cursor.getString(3);
               byte[] extrasBytes;
               // A null column leaves extras null instead of decoding it, so rows without extras
               // still build.
               if(extras == null) {
                  extrasBytes = null;
               } else {
                  // Malformed text throws IllegalArgumentException out of this method.
                  extrasBytes = Base64.decode(extras, Base64.DEFAULT);
               }

               builder.extras = extrasBytes;
               list.add(builder.build());
            }
         }

         return list;
      }
   }

   /**
    * Returns boxed false for every input and never uses the continuation.
    */
   @Override
   public Object apply(jv input, we0 continuation) {
      return Boolean.valueOf(false);
   }

   /**
    * Nothing to release or update when menus close.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
   }

   /**
    * Copies length bytes starting at offset into a new array; for source {10,20,30,40,50} with
    * offset 2 and length 3 the result is {30,40,50}. A negative length throws
    * NegativeArraySizeException, and a range past the end of source throws
    * IndexOutOfBoundsException from System.arraycopy.
    */
   @Override
   public byte[] copyBytes(int offset, byte[] source, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   /**
    * Chooses the set of encoders to register by mode; every registration goes to the same config,
    * and the registrar receives them in the listed order.
    */
   @Override
   public void configure(EncoderRegistrar config) {
      switch(this.mode) {
         // Six shared encoder singletons each serve two value classes, giving twelve registrations
         // for this mode.
         case 2:
            kj firstEncoder = kj.a;
            config.registerEncoder(ro.class, firstEncoder);
            config.registerEncoder(xj.class, firstEncoder);
            nj secondEncoder = nj.a;
            config.registerEncoder(o42.class, secondEncoder);
            config.registerEncoder(al.class, secondEncoder);
            lj thirdEncoder = lj.a;
            config.registerEncoder(o80.class, thirdEncoder);
            config.registerEncoder(ek.class, thirdEncoder);
            jj fourthEncoder = jj.a;
            config.registerEncoder(q7.class, fourthEncoder);
            config.registerEncoder(sj.class, fourthEncoder);
            mj fifthEncoder = mj.a;
            config.registerEncoder(m42.class, fifthEncoder);
            config.registerEncoder(yk.class, fifthEncoder);
            oj sixthEncoder = oj.a;
            config.registerEncoder(ph2.class, sixthEncoder);
            config.registerEncoder(dl.class, sixthEncoder);
            break;
         // Every mode except 2 lands here, including 0 from ensureInstance and 21 from the qh0
         // constructor, and registers two hundred pairs with one singleton encoder per class.
         default:
            config.registerEncoder(t95.class, uv4.a);
            config.registerEncoder(ae5.class, y45.a);
            config.registerEncoder(da5.class, wv4.a);
            config.registerEncoder(ka5.class, bw4.a);
            config.registerEncoder(ha5.class, zv4.a);
            config.registerEncoder(ja5.class, ew4.a);
            config.registerEncoder(h75.class, qs4.a);
            config.registerEncoder(f75.class, os4.a);
            config.registerEncoder(u85.class, vu4.a);
            config.registerEncoder(nd5.class, l35.a);
            config.registerEncoder(d75.class, ls4.a);
            config.registerEncoder(b75.class, js4.a);
            config.registerEncoder(sb5.class, pz4.a);
            config.registerEncoder(ye5.class, du4.a);
            config.registerEncoder(m85.class, ku4.a);
            config.registerEncoder(f85.class, au4.a);
            config.registerEncoder(tb5.class, sz4.a);
            config.registerEncoder(kd5.class, e35.a);
            config.registerEncoder(ld5.class, h35.a);
            config.registerEncoder(jd5.class, c35.a);
            config.registerEncoder(oa5.class, vw4.a);
            config.registerEncoder(xe5.class, sq4.a);
            config.registerEncoder(pa5.class, zw4.a);
            config.registerEncoder(ec5.class, j05.a);
            config.registerEncoder(hc5.class, q05.a);
            config.registerEncoder(gc5.class, o05.a);
            config.registerEncoder(fc5.class, m05.a);
            config.registerEncoder(qc5.class, j15.a);
            config.registerEncoder(rc5.class, l15.a);
            config.registerEncoder(tc5.class, q15.a);
            config.registerEncoder(sc5.class, n15.a);
            config.registerEncoder(na5.class, sw4.a);
            config.registerEncoder(uc5.class, w15.a);
            config.registerEncoder(vc5.class, z15.a);
            config.registerEncoder(wc5.class, b25.a);
            config.registerEncoder(xc5.class, e25.a);
            config.registerEncoder(bd5.class, l25.a);
            config.registerEncoder(ad5.class, o25.a);
            config.registerEncoder(pc5.class, a15.a);
            config.registerEncoder(b95.class, iv4.a);
            config.registerEncoder(nc5.class, f15.a);
            config.registerEncoder(mc5.class, c15.a);
            config.registerEncoder(oc5.class, h15.a);
            config.registerEncoder(md5.class, j35.a);
            config.registerEncoder(ke5.class, k55.a);
            config.registerEncoder(d65.class, er4.a);
            config.registerEncoder(z55.class, ar4.a);
            config.registerEncoder(x55.class, yq4.a);
            config.registerEncoder(b65.class, cr4.a);
            config.registerEncoder(g65.class, jr4.a);
            config.registerEncoder(f65.class, gr4.a);
            config.registerEncoder(l65.class, lr4.a);
            config.registerEncoder(n65.class, nr4.a);
            config.registerEncoder(p65.class, vr4.a);
            config.registerEncoder(r65.class, xr4.a);
            config.registerEncoder(t65.class, zr4.a);
            config.registerEncoder(am4.class, gq4.a);
            config.registerEncoder(gm4.class, mq4.a);
            config.registerEncoder(dm4.class, jq4.a);
            config.registerEncoder(z85.class, dv4.a);
            config.registerEncoder(m75.class, ts4.a);
            config.registerEncoder(xh4.class, nm4.a);
            config.registerEncoder(uh4.class, pm4.a);
            config.registerEncoder(c85.class, ut4.a);
            config.registerEncoder(di4.class, rm4.a);
            config.registerEncoder(ai4.class, tm4.a);
            config.registerEncoder(nj4.class, sn4.a);
            config.registerEncoder(kj4.class, un4.a);
            config.registerEncoder(ji4.class, wm4.a);
            config.registerEncoder(gi4.class, zm4.a);
            config.registerEncoder(jk4.class, ho4.a);
            config.registerEncoder(hk4.class, ko4.a);
            config.registerEncoder(sk4.class, so4.a);
            config.registerEncoder(qk4.class, vo4.a);
            config.registerEncoder(yl4.class, bq4.a);
            config.registerEncoder(wl4.class, dq4.a);
            config.registerEncoder(xk4.class, ap4.a);
            config.registerEncoder(vk4.class, dp4.a);
            config.registerEncoder(bl4.class, gp4.a);
            config.registerEncoder(zk4.class, jp4.a);
            config.registerEncoder(se5.class, t35.a);
            config.registerEncoder(le5.class, vs4.a);
            config.registerEncoder(pe5.class, pw4.a);
            config.registerEncoder(oe5.class, mw4.a);
            config.registerEncoder(me5.class, fu4.a);
            config.registerEncoder(re5.class, q35.a);
            config.registerEncoder(qe5.class, o35.a);
            config.registerEncoder(te5.class, w35.a);
            config.registerEncoder(ne5.class, xu4.a);
            config.registerEncoder(we5.class, o55.a);
            config.registerEncoder(ve5.class, q55.a);
            config.registerEncoder(ue5.class, m55.a);
            config.registerEncoder(pd5.class, a45.a);
            config.registerEncoder(v85.class, av4.a);
            config.registerEncoder(g95.class, kv4.a);
            config.registerEncoder(v55.class, vq4.a);
            config.registerEncoder(o85.class, nu4.a);
            config.registerEncoder(a95.class, gv4.a);
            config.registerEncoder(e85.class, xt4.a);
            config.registerEncoder(dm2.class, bt4.a);
            config.registerEncoder(r75.class, et4.a);
            config.registerEncoder(o75.class, ys4.a);
            config.registerEncoder(t75.class, ht4.a);
            config.registerEncoder(ma5.class, jw4.a);
            config.registerEncoder(la5.class, gw4.a);
            config.registerEncoder(rh4.class, im4.a);
            config.registerEncoder(de5.class, e55.a);
            config.registerEncoder(je5.class, i55.a);
            config.registerEncoder(ee5.class, g55.a);
            config.registerEncoder(t55.class, pq4.a);
            config.registerEncoder(z65.class, gs4.a);
            config.registerEncoder(x65.class, es4.a);
            config.registerEncoder(v65.class, bs4.a);
            config.registerEncoder(pb5.class, fz4.a);
            config.registerEncoder(rb5.class, nz4.a);
            config.registerEncoder(qb5.class, hz4.a);
            config.registerEncoder(hj4.class, on4.a);
            config.registerEncoder(ej4.class, qn4.a);
            config.registerEncoder(ub5.class, uz4.a);
            config.registerEncoder(xb5.class, a05.a);
            config.registerEncoder(vb5.class, wz4.a);
            config.registerEncoder(wb5.class, yz4.a);
            config.registerEncoder(zj4.class, xn4.a);
            config.registerEncoder(wj4.class, ao4.a);
            config.registerEncoder(ud5.class, o45.a);
            config.registerEncoder(td5.class, m45.a);
            config.registerEncoder(be5.class, a55.a);
            config.registerEncoder(ce5.class, c55.a);
            config.registerEncoder(ic5.class, t05.a);
            config.registerEncoder(lc5.class, y05.a);
            config.registerEncoder(jc5.class, u05.a);
            config.registerEncoder(kc5.class, w05.a);
            config.registerEncoder(s85.class, su4.a);
            config.registerEncoder(nk4.class, mo4.a);
            config.registerEncoder(lk4.class, po4.a);
            config.registerEncoder(q85.class, pu4.a);
            config.registerEncoder(l85.class, hu4.a);
            config.registerEncoder(y04.class, c05.a);
            config.registerEncoder(zb5.class, h05.a);
            config.registerEncoder(yb5.class, f05.a);
            config.registerEncoder(fk4.class, do4.a);
            config.registerEncoder(ck4.class, fo4.a);
            config.registerEncoder(fb5.class, iy4.a);
            config.registerEncoder(gb5.class, ky4.a);
            config.registerEncoder(hb5.class, ny4.a);
            config.registerEncoder(vi4.class, fn4.a);
            config.registerEncoder(si4.class, hn4.a);
            config.registerEncoder(cb5.class, ay4.a);
            config.registerEncoder(db5.class, dy4.a);
            config.registerEncoder(eb5.class, fy4.a);
            config.registerEncoder(pi4.class, bn4.a);
            config.registerEncoder(mi4.class, dn4.a);
            config.registerEncoder(ib5.class, py4.a);
            config.registerEncoder(jb5.class, ry4.a);
            config.registerEncoder(kb5.class, uy4.a);
            config.registerEncoder(lb5.class, wy4.a);
            config.registerEncoder(bj4.class, kn4.a);
            config.registerEncoder(yi4.class, mn4.a);
            config.registerEncoder(rd5.class, c45.a);
            config.registerEncoder(qd5.class, e45.a);
            config.registerEncoder(h95.class, mv4.a);
            config.registerEncoder(l95.class, qv4.a);
            config.registerEncoder(j95.class, ov4.a);
            config.registerEncoder(n95.class, sv4.a);
            config.registerEncoder(cd5.class, q25.a);
            config.registerEncoder(dd5.class, t25.a);
            config.registerEncoder(nl4.class, rp4.a);
            config.registerEncoder(kl4.class, up4.a);
            config.registerEncoder(vd5.class, q45.a);
            config.registerEncoder(yc5.class, g25.a);
            config.registerEncoder(zc5.class, j25.a);
            config.registerEncoder(hl4.class, mp4.a);
            config.registerEncoder(el4.class, pp4.a);
            config.registerEncoder(sd5.class, k45.a);
            config.registerEncoder(bb5.class, dx4.a);
            config.registerEncoder(ya5.class, yx4.a);
            config.registerEncoder(va5.class, rx4.a);
            config.registerEncoder(ua5.class, px4.a);
            config.registerEncoder(wa5.class, tx4.a);
            config.registerEncoder(xa5.class, vx4.a);
            config.registerEncoder(ta5.class, mx4.a);
            config.registerEncoder(qa5.class, bx4.a);
            config.registerEncoder(sa5.class, ix4.a);
            config.registerEncoder(ra5.class, gx4.a);
            config.registerEncoder(nb5.class, bz4.a);
            config.registerEncoder(z75.class, ot4.a);
            config.registerEncoder(mb5.class, yy4.a);
            config.registerEncoder(ob5.class, dz4.a);
            config.registerEncoder(x75.class, mt4.a);
            config.registerEncoder(a85.class, rt4.a);
            config.registerEncoder(od5.class, y35.a);
            config.registerEncoder(gd5.class, v25.a);
            config.registerEncoder(yd5.class, w45.a);
            config.registerEncoder(id5.class, z25.a);
            config.registerEncoder(hd5.class, x25.a);
            config.registerEncoder(wd5.class, s45.a);
            config.registerEncoder(tl4.class, xp4.a);
            config.registerEncoder(ql4.class, zp4.a);
            config.registerEncoder(xd5.class, u45.a);
            config.registerEncoder(v75.class, kt4.a);
      }
   }

   /**
    * Answers false for every value.
    */
   @Override
   public boolean e(ia3 value) {
      return false;
   }

   /**
    * Always false, whatever the state.
    */
   @Override
   public boolean f() {
      return false;
   }

   /**
    * Maps a track's sample MIME type to a new decoder instance, one per call.
    */
   public MetadataDecoder createDecoder(TrackFormat format) {
      String mimeType = format.sampleMimeType;
      // A switch on a null String throws NullPointerException, so a missing type skips the switch
      // and reaches the warning path.
      if(mimeType != null) {
         switch(mimeType) {
         case "application/vnd.dvb.ait":
            return new AppInfoTableDecoder();
         case "application/x-icy":
            return new IcyDecoder();
         case "application/id3":
            return new Id3Decoder();
         case "application/x-emsg":
            return new EventMessageDecoder();
         case "application/x-scte35":
            return new SpliceInfoDecoder();
         default:
            break;
         }
      }

      // Reached for a null or unrecognized type such as "text/vtt": a warning naming the type is
      // logged and null is returned, so callers must handle null or check supportsFormat first.
      Logger2.warn(ConfigUtils.l("Attempted to create decoder for unsupported MIME type: ", mimeType));
      return null;
   }

   /**
    * Constant version 2, independent of mode.
    */
   @Override
   public int getVersion() {
      return 2;
   }

   /**
    * The target is removed first because File.renameTo can fail when the destination exists.
    * deleteFile only logs its failures, so a target that cannot be removed surfaces here as the
    * IOException from a failed renameTo.
    */
   public void rename(File from, File to) {
      try {
         this.deleteFile(to);
         if(from.renameTo(to)) {
         } else {
            StringBuilder message = new StringBuilder("failed to rename ");
            message.append(from);
            message.append(" to ");
            message.append(to);
            throw new IOException(message.toString());
         }
      } catch (Throwable thrown) {
         // The checked IOException, and anything else thrown, leaves through rethrow unchanged,
         // which is why the method declares no throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * Accepts exactly the five types createDecoder handles; calling equals on the literals makes a
    * null type return false with no exception.
    */
   public boolean supportsFormat(TrackFormat format) {
      String mimeType = format.sampleMimeType;
      return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
   }

   /**
    * Always reports active.
    */
   @Override
   public boolean isActive() {
      return true;
   }

   /**
    * A failure is logged only when the file still exists after delete returns false, so deleting
    * an absent file is silent; nothing is thrown either way.
    */
   public void deleteFile(File file) {
      if(!file.delete() && file.exists()) {
         Logger.j(file, "failed to delete ");
      }

   }

   /**
    * Empties a directory depth-first but leaves the directory itself in place: each subdirectory
    * is emptied before its own delete is tried, since a non-empty directory cannot be deleted. The
    * first delete that fails is logged and stops the loop at that level only, leaving later
    * siblings untouched while the caller's level continues. For a directory holding a/x and b, x
    * goes first, then a, then b.
    */
   public void deleteContents(File directory) {
      File[] files = directory.listFiles();
      if(files != null) {
         int count = files.length;

         for(int index = 0; index < count; ++index) {
            File file = files[index];
            if(file.isDirectory()) {
               this.deleteContents(file);
            }

            if(!file.delete()) {
               Logger.j(file, "failed to delete ");
               break;
            }
         }
      } else {
         // listFiles returns null when the path is not a directory or cannot be read, and that
         // case is logged instead of throwing.
         Logger.j(directory, "not a readable directory: ");
      }

   }

   // Copies each part of the input into the shared output buffer, prefixing it with its length as a 4-byte int.
   public ByteBuffer toLengthPrefixed(ByteBuffer input, SharedBufferHolder output) {
      // Empty input is returned as is, and the output buffer is left untouched.
      if(!input.hasRemaining()) {
         return input;
      } else {
         PartList parts = ej4.b(input);
         int index = 0;

         for(int totalSize = 0; index < parts.size; ++index) {
            totalSize += ((ByteBuffer)parts.get(index)).remaining() + 4;
         }

         // Each part costs its remaining bytes plus a 4-byte length, so parts of 10 and 6 bytes
         // need 24 bytes.
         int totalSize = 0;
         for(int part = 0; part < parts.size; ++part) {
            totalSize += ((ByteBuffer)parts.get(part)).remaining() + 4;
         }

         output.getClass();
         boolean nonNegative = true;
         // The sum is an int, so it can only turn negative by overflowing on very large parts;
         // that result is handed to f85.f as a flag.
         if(totalSize < 0) {
            nonNegative = false;
         }

         f85.f(nonNegative);
         ByteBuffer result;
         // The buffer is replaced only when it lacks room, at the larger of the needed size and
         // double the old capacity; with capacity 16, 4 bytes remaining and 24 needed, the new
         // direct buffer holds 32. Earlier contents are not carried over, and the new buffer
         // starts at position 0.
         if(output.buffer.remaining() < totalSize) {
            output.buffer = ByteBuffer.allocateDirect(Math.max(totalSize, output.buffer.capacity() * 2));
         }

         // The slice starts at the shared buffer's current position, and moving that position
         // forward by totalSize reserves the region, so a later call slices after it instead of
         // over it.
         result = output.buffer.slice();
         ByteBuffer shared = output.buffer;
         shared.position(shared.position() + totalSize);
         // Capping the slice at totalSize keeps writes and readers inside the reserved region.
         result.limit(totalSize);

         for(int part = 0; part < parts.size; ++part) {
            ByteBuffer piece = (ByteBuffer)parts.get(part);
            // Each put(piece) consumes the piece, advancing its position to its limit.
            result.putInt(piece.remaining());
            result.put(piece);
         }

         // Rewinding puts the reader back at the first length prefix, while the limit stays at
         // totalSize.
         result.rewind();
         // The input is marked fully consumed, even though its bytes were read through the parts
         // and not through input itself.
         input.position(input.limit());
         return result;
      }
   }

   /**
    * Answers every method call with a null success result; the cast requires result to be a dt.
    */
   @Override
   public void onMethodCall(MethodCall call, FlutterResult result) {
      ((dt)result).success(null);
   }

   /**
    * Hands the buffer to lk3.c; the getClass call on lk3.b throws NullPointerException if that
    * field is null.
    */
   @Override
   public void processBuffer(ByteBuffer buffer, PlatformMessageReply reply) {
      lk3.b.getClass();
      lk3.c(buffer);
   }

   /**
    * Holds nothing to release, so shutdown does nothing.
    */
   @Override
   public void shutdown() {
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates with its own
      // type; the RuntimeException return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
